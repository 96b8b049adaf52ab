/*
 * Binds a scrolling layout of five LinearLayout rows, four named after contact channels and one
 * whose id mentions an icon. inflate reads content_the_president and passes the root to bind. bind
 * resolves the rows in a fixed order and builds the instance only if all exist; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ContentThePresidentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * These ids share R.id values with the same-named rows of the general-secretary binding. Lookups
   * do not collide, because findChildViewById searches only under the root given to bind.
   */
  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llGmail;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final LinearLayout llWhatsapp;

  /**
   * A LinearLayout row despite the name. A view of another type under this id would make bind
   * throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout youtubeIcon;

  private ContentThePresidentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llGmail,
      @NonNull LinearLayout llTwitter, @NonNull LinearLayout llWhatsapp,
      @NonNull LinearLayout youtubeIcon) {
    this.rootView = rootView;
    this.llFacebook = llFacebook;
    this.llGmail = llGmail;
    this.llTwitter = llTwitter;
    this.llWhatsapp = llWhatsapp;
    this.youtubeIcon = youtubeIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentThePresidentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout parameters until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentThePresidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_the_president, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentThePresidentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Worked case: if the first three rows exist but ll_whatsapp does not, id is R.id.ll_whatsapp
    // at the break. The exception names it, and youtube_icon is never looked up.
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

      id = R.id.ll_twitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.ll_whatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.youtube_icon;
      LinearLayout youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // A root of any type other than NestedScrollView throws a ClassCastException here.
      return new ContentThePresidentBinding((NestedScrollView) rootView, llFacebook, llGmail,
          llTwitter, llWhatsapp, youtubeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
