/*
 * Binds the email_verification_dialog layout, whose root is a ScrollView, to typed fields for the
 * dialog's controls and its code input. Both inflate overloads send the new root to bind. bind
 * looks up each of the four IDs beneath the root and throws naming the first one that is missing.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class EmailVerificationDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final Button verifyCodeButton;

  /**
   * Reachable only through bind, so every field is known to be present.
   */
  private EmailVerificationDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView closeButton, @NonNull TextView resendCode,
      @NonNull EditText verificationCode, @NonNull Button verifyCodeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.resendCode = resendCode;
    this.verificationCode = verificationCode;
    this.verifyCodeButton = verifyCodeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so that bind receives this layout's ScrollView
    // rather than the parent. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.email_verification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerificationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup leaves this block early, with id still holding the ID that was
    // searched for.
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.verification_code;
      EditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verify_code_button;
      Button verifyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeButton == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; any other root type throws ClassCastException
      // here, after all four children were found.
      return new EmailVerificationDialogBinding((ScrollView) rootView, closeButton, resendCode,
          verificationCode, verifyCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
