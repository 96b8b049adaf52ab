/*
 * Gives a typed, non-null handle to the single extended floating action button of the
 * activity_join_nrm layout. inflate inflates the layout, optionally attaches it and calls bind,
 * which throws if the button is missing.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityJoinNrmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton joinFab;

  private ActivityJoinNrmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton joinFab) {
    this.rootView = rootView;
    this.joinFab = joinFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinNrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinNrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_join_nrm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinNrmBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup throws directly; there is no labelled block to break
    // out of. The message gives the resource name of join_fab, and a missing id never reaches the
    // CoordinatorLayout cast.
    int id = R.id.join_fab;
    ExtendedFloatingActionButton joinFab = ViewBindings.findChildViewById(rootView, id);
    if (joinFab == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new ActivityJoinNrmBinding((CoordinatorLayout) rootView, joinFab);
  }
}
