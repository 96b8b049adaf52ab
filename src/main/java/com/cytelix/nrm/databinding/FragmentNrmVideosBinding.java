/*
 * Binds the videos layout: a CoordinatorLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, each located by id under the root. inflate creates the tree and delegates to
 * bind, which returns the holder only when both lookups succeed and otherwise throws naming the
 * first missing id.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class FragmentNrmVideosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView videoRv;

  /**
   * Found as a descendant of the root, not as the root itself, so it and getRoot() are distinct
   * objects.
   */
  @NonNull
  public final SwipeRefreshLayout videosSwipeLayout;

  private FragmentNrmVideosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView videoRv, @NonNull SwipeRefreshLayout videosSwipeLayout) {
    this.rootView = rootView;
    this.videoRv = videoRv;
    this.videosSwipeLayout = videosSwipeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNrmVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNrmVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nrm_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNrmVideosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // video_rv is looked up before videos_swipe_layout, so when both are absent the message
      // names video_rv.
      id = R.id.video_rv;
      RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRv == null) {
        break missingId;
      }

      id = R.id.videos_swipe_layout;
      SwipeRefreshLayout videosSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videosSwipeLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout, after both
      // children were already found.
      return new FragmentNrmVideosBinding((CoordinatorLayout) rootView, videoRv, videosSwipeLayout);
    }
    // The id left over from the block is the one that failed; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
