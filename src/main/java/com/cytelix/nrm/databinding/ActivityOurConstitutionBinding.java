/*
 * Wraps the our constitution layout, whose root is a CoordinatorLayout and which exposes no child
 * views. The inflate methods build R.layout.activity_our_constitution and pass the root to bind,
 * which only checks it and casts it; the binding holds nothing but that root.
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

public final class ActivityOurConstitutionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityOurConstitutionBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOurConstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOurConstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_our_constitution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOurConstitutionBinding bind(@NonNull View rootView) {
    // Fails fast on a null root despite the annotation. A root that is not a CoordinatorLayout
    // instead fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOurConstitutionBinding((CoordinatorLayout) rootView);
  }
}
