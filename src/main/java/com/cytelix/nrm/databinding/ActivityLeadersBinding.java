/*
 * Binds the leaders screen layout: a RecyclerView, a ProgressBar and an included connection-failed
 * section, all under a CoordinatorLayout root. inflate builds the view tree and hands its root to
 * bind. bind looks up each child by id and returns an instance holding all three. If one is
 * missing, it throws a NullPointerException naming the first absent id.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ActivityLeadersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding for an included layout rather than a bare view, so callers reach that layout's
   * inner views through this object.
   */
  @NonNull
  public final ConnectionFailedBinding content;

  @NonNull
  public final ProgressBar leadersPb;

  @NonNull
  public final RecyclerView nrmOfficeRv;

  private ActivityLeadersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConnectionFailedBinding content, @NonNull ProgressBar leadersPb,
      @NonNull RecyclerView nrmOfficeRv) {
    this.rootView = rootView;
    this.content = content;
    this.leadersPb = leadersPb;
    this.nrmOfficeRv = nrmOfficeRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than parent; attachToParent
    // set to true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_leaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order content, leaders_pb, nrm_office_rv, so a failure reports the
      // earliest id that is absent.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Runs only once the included root has been found. ConnectionFailedBinding.bind then
      // resolves the views inside it, and the result replaces the raw View.
      ConnectionFailedBinding binding_content = ConnectionFailedBinding.bind(content);

      id = R.id.leaders_pb;
      ProgressBar leadersPb = ViewBindings.findChildViewById(rootView, id);
      if (leadersPb == null) {
        break missingId;
      }

      id = R.id.nrm_office_rv;
      RecyclerView nrmOfficeRv = ViewBindings.findChildViewById(rootView, id);
      if (nrmOfficeRv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException, not the missing-id error, if the layout's root is
      // not a CoordinatorLayout.
      return new ActivityLeadersBinding((CoordinatorLayout) rootView, binding_content, leadersPb,
          nrmOfficeRv);
    }
    // id still holds the id whose lookup broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
