/*
 * Binds a scrolling layout that holds five LinearLayout rows: four named after contact channels
 * and one whose id mentions an icon. inflate reads content_the_general_secretary and defers to
 * bind. bind looks the five rows up by id and builds the instance only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class ContentTheGeneralSecretaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as LinearLayout, so this reference is the row container itself. Views inside the row
   * have no field of their own here.
   */
  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llGmail;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llTwitter;

  /**
   * This is a LinearLayout despite the name. If the view under this id became another type, the
   * assignment in bind would fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout youtubeIcon;

  private ContentTheGeneralSecretaryBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llGmail,
      @NonNull LinearLayout llInstagram, @NonNull LinearLayout llTwitter,
      @NonNull LinearLayout youtubeIcon) {
    this.rootView = rootView;
    this.llFacebook = llFacebook;
    this.llGmail = llGmail;
    this.llInstagram = llInstagram;
    this.llTwitter = llTwitter;
    this.youtubeIcon = youtubeIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTheGeneralSecretaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTheGeneralSecretaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. When attachToParent is true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.content_the_general_secretary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTheGeneralSecretaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Worked case: with ll_facebook and ll_gmail present but ll_instagram absent, id is
    // R.id.ll_instagram at the break. The exception names that id, and ll_twitter and youtube_icon
    // are not looked up.
    missingId: {
      id = R.id.ll_facebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_gmail;
      LinearLayout llGmail = ViewBindings.findChildViewById(rootView, id);
      if (llGmail == null) {
        break missingId;
      }

      id = R.id.ll_instagram;
      LinearLayout llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.youtube_icon;
      LinearLayout youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails with a ClassCastException after the five
      // lookups succeed.
      return new ContentTheGeneralSecretaryBinding((NestedScrollView) rootView, llFacebook, llGmail,
          llInstagram, llTwitter, youtubeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
