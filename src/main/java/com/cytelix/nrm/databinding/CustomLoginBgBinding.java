/*
 * Wraps a login-background layout whose root is a CoordinatorLayout and exposes no child views, so
 * binding only checks and casts the root.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cytelix.nrm.R;

public final class CustomLoginBgBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private CustomLoginBgBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoginBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoginBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. It must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.custom_login_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoginBgBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime. This check makes a null root fail
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoordinatorLayout fails here with a ClassCastException.
    return new CustomLoginBgBinding((CoordinatorLayout) rootView);
  }
}
