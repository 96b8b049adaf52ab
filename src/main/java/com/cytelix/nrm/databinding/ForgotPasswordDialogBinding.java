/*
 * Binds the forgot_password_dialog layout to typed fields covering its email entry, message text,
 * progress bar and four buttons. The inflate overloads build the tree and pass its root to bind.
 * bind resolves the nine required children in a fixed order and throws naming the first one
 * absent. Only then does it cast the root to LinearLayout. The binding holds no state beyond these
 * final references.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ForgotPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dialogButtons is a container looked up in its own right; the buttons are found by their own
   * IDs beneath the root, not through this field.
   */
  @NonNull
  public final LinearLayout dialogButtons;

  @NonNull
  public final Button dialogCancelBtn;

  /**
   * dialogEmail and dialogEmailText come from separate IDs, one for the TextInputLayout and one
   * for the EditText, and bind requires both, so removing either from the layout makes binding
   * fail.
   */
  @NonNull
  public final TextInputLayout dialogEmail;

  @NonNull
  public final EditText dialogEmailText;

  @NonNull
  public final TextView dialogMessageText;

  @NonNull
  public final Button dialogOkBtn;

  @NonNull
  public final ProgressBar dialogProgress;

  @NonNull
  public final Button dialogSubmitBtn;

  @NonNull
  public final Button dialogSubmitOk;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ForgotPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogButtons, @NonNull Button dialogCancelBtn,
      @NonNull TextInputLayout dialogEmail, @NonNull EditText dialogEmailText,
      @NonNull TextView dialogMessageText, @NonNull Button dialogOkBtn,
      @NonNull ProgressBar dialogProgress, @NonNull Button dialogSubmitBtn,
      @NonNull Button dialogSubmitOk) {
    this.rootView = rootView;
    this.dialogButtons = dialogButtons;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogEmail = dialogEmail;
    this.dialogEmailText = dialogEmailText;
    this.dialogMessageText = dialogMessageText;
    this.dialogOkBtn = dialogOkBtn;
    this.dialogProgress = dialogProgress;
    this.dialogSubmitBtn = dialogSubmitBtn;
    this.dialogSubmitOk = dialogSubmitOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is this layout's root. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.forgot_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before searching, so a null result breaks out with id naming that
    // view. For example, if dialog_ok_btn is absent, the lookups from dialog_progress onward never
    // run, and the message ends in ":id/dialog_ok_btn".
    missingId: {
      id = R.id.dialog_buttons;
      LinearLayout dialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtons == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_btn;
      Button dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_email;
      TextInputLayout dialogEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmail == null) {
        break missingId;
      }

      id = R.id.dialog_email_text;
      EditText dialogEmailText = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmailText == null) {
        break missingId;
      }

      id = R.id.dialog_message_text;
      TextView dialogMessageText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageText == null) {
        break missingId;
      }

      id = R.id.dialog_ok_btn;
      Button dialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkBtn == null) {
        break missingId;
      }

      id = R.id.dialog_progress;
      ProgressBar dialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgress == null) {
        break missingId;
      }

      id = R.id.dialog_submit_btn;
      Button dialogSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitBtn == null) {
        break missingId;
      }

      id = R.id.dialog_submit_ok;
      Button dialogSubmitOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmitOk == null) {
        break missingId;
      }

      return new ForgotPasswordDialogBinding((LinearLayout) rootView, dialogButtons, dialogCancelBtn,
          dialogEmail, dialogEmailText, dialogMessageText, dialogOkBtn, dialogProgress,
          dialogSubmitBtn, dialogSubmitOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
