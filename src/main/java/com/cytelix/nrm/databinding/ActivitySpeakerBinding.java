/*
 * Binds the speaker layout: a collapsing app bar with its toolbar, five LinearLayout rows and the
 * root CoordinatorLayout, which is exposed twice, through getRoot and as main. Inflation builds
 * R.layout.activity_speaker and hands the root to bind. bind looks up the eight required children
 * by id in a fixed order and throws naming the first missing one. The resulting fields are final
 * references into that one tree.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivitySpeakerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llGmail;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llTwitter;

  /**
   * Same object as rootView. The root carries this id, so it is taken by cast rather than found
   * among the children.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final LinearLayout youtubeIcon;

  private ActivitySpeakerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llGmail,
      @NonNull LinearLayout llInstagram, @NonNull LinearLayout llTwitter,
      @NonNull CoordinatorLayout main, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull LinearLayout youtubeIcon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llFacebook = llFacebook;
    this.llGmail = llGmail;
    this.llInstagram = llInstagram;
    this.llTwitter = llTwitter;
    this.main = main;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.youtubeIcon = youtubeIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout root itself, which bind
    // casts. With true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break leaves the failing id for the message
    // after the block. Later views are not searched once one is missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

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

      // Taking main here cannot break out of the block. A root of another type throws
      // ClassCastException instead of the missing-view error.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.youtube_icon;
      LinearLayout youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      return new ActivitySpeakerBinding((CoordinatorLayout) rootView, appBar, llFacebook, llGmail,
          llInstagram, llTwitter, main, toolbar, toolbarLayout, youtubeIcon);
    }
    // For example, if toolbar_layout were absent while app_bar through toolbar were all found, id
    // would hold R.id.toolbar_layout and the message would end in id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
