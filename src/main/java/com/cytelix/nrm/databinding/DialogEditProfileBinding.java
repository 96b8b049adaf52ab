/*
 * Binds an edit-profile dialog layout rooted in a LinearLayout: name, email and district fields, a
 * district autocomplete box, a progress container, and save and cancel buttons. inflate reads
 * dialog_edit_profile and hands the root to bind. bind resolves the seven children by id in a
 * fixed order and builds the instance only when all are present, so no public field of a returned
 * binding is null. The first missing child stops binding with a NullPointerException naming its
 * id.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class DialogEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogCancelUserInfoUpdateBtn;

  @NonNull
  public final Button dialogSaveUserInfoChangesBtn;

  /**
   * A separate view from dialogUserDistrictTxt below, with its own id. Both must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final EditText dialogUserDistrict;

  /**
   * AutoCompleteTextView extends EditText, so it accepts typed text like the plain fields and adds
   * a suggestion list.
   */
  @NonNull
  public final AutoCompleteTextView dialogUserDistrictTxt;

  @NonNull
  public final EditText dialogUserEmail;

  @NonNull
  public final EditText dialogUserName;

  /**
   * A LinearLayout container rather than a ProgressBar. Callers change the visibility of the whole
   * group, not a progress value.
   */
  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Private, so bind is the one caller, and it has null-checked all seven children first.
   */
  private DialogEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelUserInfoUpdateBtn, @NonNull Button dialogSaveUserInfoChangesBtn,
      @NonNull EditText dialogUserDistrict, @NonNull AutoCompleteTextView dialogUserDistrictTxt,
      @NonNull EditText dialogUserEmail, @NonNull EditText dialogUserName,
      @NonNull LinearLayout progressLayout) {
    this.rootView = rootView;
    this.dialogCancelUserInfoUpdateBtn = dialogCancelUserInfoUpdateBtn;
    this.dialogSaveUserInfoChangesBtn = dialogSaveUserInfoChangesBtn;
    this.dialogUserDistrict = dialogUserDistrict;
    this.dialogUserDistrictTxt = dialogUserDistrictTxt;
    this.dialogUserEmail = dialogUserEmail;
    this.dialogUserName = dialogUserName;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment in the addView below. There parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Worked case: if both buttons and dialog_user_district are found but dialog_user_district_txt
    // is not, id is R.id.dialog_user_district_txt at the break. The exception names it, and the
    // email, name and progress lookups are skipped.
    missingId: {
      // The mixed-case ids here must match the layout exactly. A differently spelled id in the XML
      // makes this lookup return null and bind throw.
      id = R.id.dialog_cancel_userInfo_update_btn;
      Button dialogCancelUserInfoUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelUserInfoUpdateBtn == null) {
        break missingId;
      }

      id = R.id.dialog_save_userInfo_changesBtn;
      Button dialogSaveUserInfoChangesBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSaveUserInfoChangesBtn == null) {
        break missingId;
      }

      id = R.id.dialog_user_district;
      EditText dialogUserDistrict = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserDistrict == null) {
        break missingId;
      }

      id = R.id.dialog_user_district_txt;
      AutoCompleteTextView dialogUserDistrictTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserDistrictTxt == null) {
        break missingId;
      }

      id = R.id.dialog_user_email;
      EditText dialogUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserEmail == null) {
        break missingId;
      }

      id = R.id.dialog_user_name;
      EditText dialogUserName = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserName == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed. A root that is not a LinearLayout still fails
      // here with a ClassCastException.
      return new DialogEditProfileBinding((LinearLayout) rootView, dialogCancelUserInfoUpdateBtn,
          dialogSaveUserInfoChangesBtn, dialogUserDistrict, dialogUserDistrictTxt, dialogUserEmail,
          dialogUserName, progressLayout);
    }
    // getResourceName turns the last recorded id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
