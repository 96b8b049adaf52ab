/*
 * Binds a change-password dialog layout rooted in a LinearLayout: two password fields, a progress
 * bar, and submit and cancel buttons. inflate reads dialog_change_password and passes the root to
 * bind. bind finds the five children in a fixed order and calls the private constructor only once
 * all are found, so no public field is null. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCpCancelBtn;

  @NonNull
  public final EditText dialogCpCurrent;

  @NonNull
  public final EditText dialogCpNew;

  /**
   * A real ProgressBar, unlike the edit-profile dialog, which exposes a LinearLayout container for
   * its progress state.
   */
  @NonNull
  public final ProgressBar dialogCpProgress;

  @NonNull
  public final Button dialogCpSubmitBtn;

  /**
   * Private, so bind is the sole caller and every argument has already passed its null check.
   */
  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCpCancelBtn, @NonNull EditText dialogCpCurrent,
      @NonNull EditText dialogCpNew, @NonNull ProgressBar dialogCpProgress,
      @NonNull Button dialogCpSubmitBtn) {
    this.rootView = rootView;
    this.dialogCpCancelBtn = dialogCpCancelBtn;
    this.dialogCpCurrent = dialogCpCurrent;
    this.dialogCpNew = dialogCpNew;
    this.dialogCpProgress = dialogCpProgress;
    this.dialogCpSubmitBtn = dialogCpSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no layout parameters until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below. A true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Worked case: if dialog_cp_cancel_btn and dialog_cp_current are found but dialog_cp_new is
    // not, id holds R.id.dialog_cp_new when control leaves the block. The message names that id,
    // and the progress bar and submit button are not looked up.
    missingId: {
      id = R.id.dialog_cp_cancel_btn;
      Button dialogCpCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_cp_current;
      EditText dialogCpCurrent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpCurrent == null) {
        break missingId;
      }

      id = R.id.dialog_cp_new;
      EditText dialogCpNew = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpNew == null) {
        break missingId;
      }

      id = R.id.dialog_cp_progress;
      ProgressBar dialogCpProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpProgress == null) {
        break missingId;
      }

      id = R.id.dialog_cp_submit_btn;
      Button dialogCpSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCpSubmitBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all lookups
      // succeed.
      return new DialogChangePasswordBinding((LinearLayout) rootView, dialogCpCancelBtn,
          dialogCpCurrent, dialogCpNew, dialogCpProgress, dialogCpSubmitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
