/*
 * Wraps R.layout.activity_our_history, a layout with a CoordinatorLayout root and no child views
 * bound by id. Inflation goes through bind, which only null-checks and casts the root, so getRoot
 * returns the same view that was inflated.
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

public final class ActivityOurHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityOurHistoryBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOurHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOurHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root only when asked. Passing true
    // for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_our_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOurHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOurHistoryBinding((CoordinatorLayout) rootView);
  }
}
