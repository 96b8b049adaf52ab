/*
 * Binds the eleven required views of the profile layout to typed fields: five text views, two
 * buttons, two image views, a LinearLayout and a RoundedImageView from the roundedimageview
 * library. Inflation builds R.layout.activity_profile and defers to bind, which looks the views up
 * in a fixed order and stops at the first missing one. On success the constructor stores the cast
 * root and each view unchanged. Because every field is final and non-null, code holding a binding
 * can use any view without a null check.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final LinearLayout imageUploadPb;

  @NonNull
  public final TextView imageUploadPercentage;

  @NonNull
  public final TextView imageUploadText;

  @NonNull
  public final Button profileChangePassword;

  @NonNull
  public final TextView profileDistrict;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final ImageView profileImageBtn;

  @NonNull
  public final Button profileLogout;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final RoundedImageView roundedImageView;

  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView editProfile,
      @NonNull LinearLayout imageUploadPb, @NonNull TextView imageUploadPercentage,
      @NonNull TextView imageUploadText, @NonNull Button profileChangePassword,
      @NonNull TextView profileDistrict, @NonNull TextView profileEmail,
      @NonNull ImageView profileImageBtn, @NonNull Button profileLogout,
      @NonNull TextView profileName, @NonNull RoundedImageView roundedImageView) {
    this.rootView = rootView;
    this.editProfile = editProfile;
    this.imageUploadPb = imageUploadPb;
    this.imageUploadPercentage = imageUploadPercentage;
    this.imageUploadText = imageUploadText;
    this.profileChangePassword = profileChangePassword;
    this.profileDistrict = profileDistrict;
    this.profileEmail = profileEmail;
    this.profileImageBtn = profileImageBtn;
    this.profileLogout = profileLogout;
    this.profileName = profileName;
    this.roundedImageView = roundedImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent, which bind needs to cast to CoordinatorLayout. Attaching happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves behind exactly
    // the id that failed for the code after the block to report.
    missingId: {
      // Lookups run in this fixed order, so if both edit_profile and profile_logout were missing,
      // only edit_profile would be reported.
      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.image_upload_pb;
      LinearLayout imageUploadPb = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadPb == null) {
        break missingId;
      }

      id = R.id.image_upload_percentage;
      TextView imageUploadPercentage = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadPercentage == null) {
        break missingId;
      }

      id = R.id.image_upload_text;
      TextView imageUploadText = ViewBindings.findChildViewById(rootView, id);
      if (imageUploadText == null) {
        break missingId;
      }

      id = R.id.profile_change_password;
      Button profileChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (profileChangePassword == null) {
        break missingId;
      }

      id = R.id.profile_district;
      TextView profileDistrict = ViewBindings.findChildViewById(rootView, id);
      if (profileDistrict == null) {
        break missingId;
      }

      id = R.id.profile_email;
      TextView profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profile_image_btn;
      ImageView profileImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileImageBtn == null) {
        break missingId;
      }

      id = R.id.profile_logout;
      Button profileLogout = ViewBindings.findChildViewById(rootView, id);
      if (profileLogout == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The generic lookup takes its type from the assignment, so a view of another class under
      // this id fails here with ClassCastException rather than a missing-view error.
      id = R.id.roundedImageView;
      RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a CoordinatorLayout.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, editProfile, imageUploadPb,
          imageUploadPercentage, imageUploadText, profileChangePassword, profileDistrict,
          profileEmail, profileImageBtn, profileLogout, profileName, roundedImageView);
    }
    // getResourceName turns the failing id into its package:type/entry name, for example one
    // ending in id/profile_email, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
