/*
 * Wraps the live layout, whose root is a FrameLayout, exposing a status text, a connection panel
 * with its button and text, an ExoPlayer PlayerView and a YouTubePlayerView. inflate produces the
 * tree and bind checks the child ids in turn, throwing with the name of the first id it cannot
 * find. The liveFrame field is not looked up by id at all, because it is the root view itself.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FragmentNrmLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView broadcastStatus;

  /**
   * liveFrame and rootView point to the same object, so liveFrame and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final FrameLayout liveFrame;

  @NonNull
  public final Button playerConnectionBtn;

  @NonNull
  public final LinearLayout playerConnectionLayout;

  @NonNull
  public final TextView playerConnectionTxt;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private FragmentNrmLiveBinding(@NonNull FrameLayout rootView,
      @NonNull TextView broadcastStatus, @NonNull FrameLayout liveFrame,
      @NonNull Button playerConnectionBtn, @NonNull LinearLayout playerConnectionLayout,
      @NonNull TextView playerConnectionTxt, @NonNull PlayerView playerView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.broadcastStatus = broadcastStatus;
    this.liveFrame = liveFrame;
    this.playerConnectionBtn = playerConnectionBtn;
    this.playerConnectionLayout = playerConnectionLayout;
    this.playerConnectionTxt = playerConnectionTxt;
    this.playerView = playerView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNrmLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNrmLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_nrm_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNrmLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if broadcast_status and player_view are both missing, the
      // exception names broadcast_status.
      id = R.id.broadcast_status;
      TextView broadcastStatus = ViewBindings.findChildViewById(rootView, id);
      if (broadcastStatus == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among
      // descendants and never matches the view it starts from. A root of another type throws
      // ClassCastException here, before any later lookup runs.
      FrameLayout liveFrame = (FrameLayout) rootView;

      id = R.id.player_connection_btn;
      Button playerConnectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerConnectionBtn == null) {
        break missingId;
      }

      id = R.id.player_connection_layout;
      LinearLayout playerConnectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerConnectionLayout == null) {
        break missingId;
      }

      id = R.id.player_connection_txt;
      TextView playerConnectionTxt = ViewBindings.findChildViewById(rootView, id);
      if (playerConnectionTxt == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new FragmentNrmLiveBinding((FrameLayout) rootView, broadcastStatus, liveFrame,
          playerConnectionBtn, playerConnectionLayout, playerConnectionTxt, playerView,
          youtubePlayerView);
    }
    // The full resource name of the first missing id goes into the message, so the failing view
    // can be found in the layout without decoding a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
