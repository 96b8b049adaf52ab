/*
 * Binds the fragment_bloggers layout, a CoordinatorLayout holding a SwipeRefreshLayout and a
 * RecyclerView, to two final fields. The inflate overloads hand the root to bind. bind requires
 * both IDs and throws naming the first one missing.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class FragmentBloggersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout bloggersRefresh;

  @NonNull
  public final RecyclerView bloggersRv;

  /**
   * Private, so a binding exists only once bind has found both views.
   */
  private FragmentBloggersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout bloggersRefresh, @NonNull RecyclerView bloggersRv) {
    this.rootView = rootView;
    this.bloggersRefresh = bloggersRefresh;
    this.bloggersRv = bloggersRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloggersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloggersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only supplies layout params, and attaching
    // happens separately so that bind gets the CoordinatorLayout root.
    View root = inflater.inflate(R.layout.fragment_bloggers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloggersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If bloggers_refresh is absent, the break skips the bloggers_rv lookup, so the message names
    // only bloggers_refresh.
    missingId: {
      id = R.id.bloggers_refresh;
      SwipeRefreshLayout bloggersRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bloggersRefresh == null) {
        break missingId;
      }

      id = R.id.bloggers_rv;
      RecyclerView bloggersRv = ViewBindings.findChildViewById(rootView, id);
      if (bloggersRv == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after both lookups
      // have succeeded.
      return new FragmentBloggersBinding((CoordinatorLayout) rootView, bloggersRefresh, bloggersRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
