/*
 * Binds the community video layout, exposing a FloatingActionButton and an ExoPlayer PlayerView
 * found beneath a CoordinatorLayout root. Both inflate overloads end in bind. bind looks up
 * close_button and then video_player_view, and builds the binding only when both exist.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCommunityVideoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final PlayerView videoPlayerView;

  private ActivityCommunityVideoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton closeButton, @NonNull PlayerView videoPlayerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as this layout's root rather than the parent the inflater
    // would return with true.
    View root = inflater.inflate(R.layout.activity_community_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.close_button;
      FloatingActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        // Example: if close_button is found but video_player_view is not, the break at the next
        // check leaves id holding R.id.video_player_view, so the message names that view.
        break missingId;
      }

      id = R.id.video_player_view;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. The binding
      // only holds references; nothing here configures the PlayerView.
      return new ActivityCommunityVideoBinding((CoordinatorLayout) rootView, closeButton,
          videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
