/*
 * Binds the jobs screen layout, whose root is itself a SwipeRefreshLayout. That root wraps a list
 * and a connection-error block made of a button, a comment text and their layout. inflate builds
 * the tree, and bind looks up the views by id but uses the root itself as the refresh field
 * instead of searching for it.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.button.MaterialButton;

/**
 * Class that contains all the views declared in the xml layout.
 */
public final class FragmentJobsBinding implements ViewBinding {
  /**
   * Same object as jobsRefresh, since both are assigned the root passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton connectionButton;

  @NonNull
  public final TextView connectionComment;

  @NonNull
  public final LinearLayout connectionLayout;

  /**
   * Filled from the root itself, so no id lookup guards it and its absence can never be reported
   * by name; a root that is not a SwipeRefreshLayout fails with ClassCastException instead.
   */
  @NonNull
  public final SwipeRefreshLayout jobsRefresh;

  @NonNull
  public final RecyclerView jobsRv;

  private FragmentJobsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton connectionButton, @NonNull TextView connectionComment,
      @NonNull LinearLayout connectionLayout, @NonNull SwipeRefreshLayout jobsRefresh,
      @NonNull RecyclerView jobsRv) {
    this.rootView = rootView;
    this.connectionButton = connectionButton;
    this.connectionComment = connectionComment;
    this.connectionLayout = connectionLayout;
    this.jobsRefresh = jobsRefresh;
    this.jobsRv = jobsRv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A break leaves id on the lookup that failed; if connection_layout is absent after the button
    // and comment are found, the message names connection_layout.
    missingId: {
      id = R.id.connection_button;
      MaterialButton connectionButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionButton == null) {
        break missingId;
      }

      id = R.id.connection_comment;
      TextView connectionComment = ViewBindings.findChildViewById(rootView, id);
      if (connectionComment == null) {
        break missingId;
      }

      id = R.id.connection_layout;
      LinearLayout connectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionLayout == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SwipeRefreshLayout jobsRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.jobs_rv;
      RecyclerView jobsRv = ViewBindings.findChildViewById(rootView, id);
      if (jobsRv == null) {
        break missingId;
      }

      return new FragmentJobsBinding((SwipeRefreshLayout) rootView, connectionButton,
          connectionComment, connectionLayout, jobsRefresh, jobsRv);
    }
    // Converts the numeric id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
