/*
 * Gives typed, non-null handles to the activity_join_nrm_form layout: a checkbox, a join button, a
 * MaterialSpinner and the NestedScrollView. inflate inflates the layout, optionally adds it to a
 * parent and passes the root to bind. bind checks the four ids in order and throws on the first
 * missing one, so every field of a returned instance is set.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.tiper.MaterialSpinner;

public final class ActivityJoinNrmFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final Button joinNrmBtn;

  /**
   * Its type comes from the com.tiper library, so the view under material_spinner must be that
   * class; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialSpinner materialSpinner;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityJoinNrmFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull Button joinNrmBtn,
      @NonNull MaterialSpinner materialSpinner, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.joinNrmBtn = joinNrmBtn;
    this.materialSpinner = materialSpinner;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinNrmFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinNrmFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching is done after inflation, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_join_nrm_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinNrmFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view. If
    // material_spinner is absent, check_box and join_nrm_btn are found and the message names
    // material_spinner.
    missingId: {
      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.join_nrm_btn;
      Button joinNrmBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinNrmBtn == null) {
        break missingId;
      }

      id = R.id.material_spinner;
      MaterialSpinner materialSpinner = ViewBindings.findChildViewById(rootView, id);
      if (materialSpinner == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a CoordinatorLayout or the cast
      // throws.
      return new ActivityJoinNrmFormBinding((CoordinatorLayout) rootView, checkBox, joinNrmBtn,
          materialSpinner, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
