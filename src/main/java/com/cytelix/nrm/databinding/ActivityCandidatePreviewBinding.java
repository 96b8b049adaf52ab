/*
 * Wraps the candidate preview layout so callers get each required view as a typed, non-null field
 * instead of looking it up by id. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds the seven views beneath that root in a fixed order and constructs the binding
 * only when every one exists. The content field is itself a binding over the view found under
 * R.id.content. The root must be a CoordinatorLayout, and getRoot returns that same object.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCandidatePreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ContentScrollingBinding content;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RoundedImageView previewCandidatePicture;

  @NonNull
  public final RoundedImageView profileAvatar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private ActivityCandidatePreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ContentScrollingBinding content,
      @NonNull FloatingActionButton fab, @NonNull RoundedImageView previewCandidatePicture,
      @NonNull RoundedImageView profileAvatar, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.fab = fab;
    this.previewCandidatePicture = previewCandidatePicture;
    this.profileAvatar = profileAvatar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCandidatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCandidatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false because, with true, the inflater returns the parent rather than this
    // layout's root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_candidate_preview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCandidatePreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches only the views below rootView, not rootView itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The included layout's views are reached through content's own fields, not directly on this
      // binding.
      ContentScrollingBinding binding_content = ContentScrollingBinding.bind(content);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.preview_candidate_picture;
      RoundedImageView previewCandidatePicture = ViewBindings.findChildViewById(rootView, id);
      if (previewCandidatePicture == null) {
        break missingId;
      }

      id = R.id.profile_avatar;
      RoundedImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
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

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityCandidatePreviewBinding((CoordinatorLayout) rootView, appBar,
          binding_content, fab, previewCandidatePicture, profileAvatar, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
