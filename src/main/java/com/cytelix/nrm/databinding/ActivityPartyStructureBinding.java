/*
 * Wraps R.layout.activity_party_structure, whose CoordinatorLayout root is the only view kept.
 * Both inflate paths end in bind, which rejects a null root, casts it and stores it as the single
 * field returned by getRoot.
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

public final class ActivityPartyStructureBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityPartyStructureBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartyStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_party_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartyStructureBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named NullPointerException for callers that ignore the
    // annotation. A root of another view type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPartyStructureBinding((CoordinatorLayout) rootView);
  }
}
