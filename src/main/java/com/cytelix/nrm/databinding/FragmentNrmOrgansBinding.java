/*
 * Holds the organs layout's FrameLayout root together with a RecyclerView and a
 * SwipeRefreshLayout, both found by id in bind after inflate creates the tree. If either child is
 * missing, bind throws a NullPointerException naming that id instead of returning a partial
 * holder.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class FragmentNrmOrgansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView organsRv;

  /**
   * Typed as SwipeRefreshLayout; bind fills it from the view with id progress_bar.
   */
  @NonNull
  public final SwipeRefreshLayout progressBar;

  private FragmentNrmOrgansBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView organsRv,
      @NonNull SwipeRefreshLayout progressBar) {
    this.rootView = rootView;
    this.organsRv = organsRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNrmOrgansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNrmOrgansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws; the root is appended
    // as the parent's last child.
    View root = inflater.inflate(R.layout.fragment_nrm_organs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNrmOrgansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.organs_rv;
      // organs_rv is checked first, so if both children are missing the exception names organs_rv.
      RecyclerView organsRv = ViewBindings.findChildViewById(rootView, id);
      if (organsRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SwipeRefreshLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout fails with
      // ClassCastException only after both children were found.
      return new FragmentNrmOrgansBinding((FrameLayout) rootView, organsRv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
