/*
 * Holds typed references to the news preview screen's views under a CoordinatorLayout root: app
 * bar, collapsing toolbar, image, headline, date, action button and an included content section.
 * Both inflate overloads end in bind, which looks up every child by id and builds the instance
 * only when all are found. The included section is wrapped in its own ContentNewsPreviewBinding,
 * so its children are reached through content.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityNewsPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Built by ContentNewsPreviewBinding.bind on the view found under R.id.content, so a view
   * missing inside that section is handled by that bind, not by the checks here.
   */
  @NonNull
  public final ContentNewsPreviewBinding content;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView previewDate;

  @NonNull
  public final TextView previewHeadline;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityNewsPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ContentNewsPreviewBinding content,
      @NonNull FloatingActionButton fab, @NonNull TextView previewDate,
      @NonNull TextView previewHeadline, @NonNull ImageView previewImage,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.fab = fab;
    this.previewDate = previewDate;
    this.previewHeadline = previewHeadline;
    this.previewImage = previewImage;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, with layout params
    // taken from parent when one is given; attaching is done separately below so bind never
    // receives the parent.
    View root = inflater.inflate(R.layout.activity_news_preview, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step assigns id before its lookup, so after a break id names the view not found; checks
    // run in the order below, so with fab and toolbar both absent the message names fab.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ContentNewsPreviewBinding binding_content = ContentNewsPreviewBinding.bind(content);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.preview_date;
      TextView previewDate = ViewBindings.findChildViewById(rootView, id);
      if (previewDate == null) {
        break missingId;
      }

      id = R.id.preview_headline;
      TextView previewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (previewHeadline == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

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

      // The layout's root must be a CoordinatorLayout; another root type throws ClassCastException
      // here, after every lookup has succeeded.
      return new ActivityNewsPreviewBinding((CoordinatorLayout) rootView, appBar, binding_content,
          fab, previewDate, previewHeadline, previewImage, toolbar, toolbarLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
