/*
 * Binds the community post preview layout, exposing fourteen views found beneath a
 * CoordinatorLayout root as non-null fields. Both inflate overloads end in bind. bind looks up the
 * ids one after another and constructs the binding only when all fourteen are found. Otherwise it
 * throws a NullPointerException whose message carries the resource name of the first id that was
 * absent. getRoot returns the root that bind cast.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCommunityPostPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final RoundedImageView currentUserImage;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final EditText preCommentEditText;

  @NonNull
  public final ImageView preCommentSendBtn;

  @NonNull
  public final TextView prePostCommentCount;

  @NonNull
  public final TextView prePostDate;

  @NonNull
  public final ImageView prePostImage;

  @NonNull
  public final TextView prePostLikes;

  @NonNull
  public final TextView prePostMessage;

  @NonNull
  public final RoundedImageView preUserImage;

  @NonNull
  public final TextView preUserName;

  @NonNull
  public final FrameLayout preVideoLayout;

  @NonNull
  public final NestedScrollView scrollView2;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCommunityPostPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView commentsRv, @NonNull RoundedImageView currentUserImage,
      @NonNull LinearLayout linearLayout6, @NonNull EditText preCommentEditText,
      @NonNull ImageView preCommentSendBtn, @NonNull TextView prePostCommentCount,
      @NonNull TextView prePostDate, @NonNull ImageView prePostImage,
      @NonNull TextView prePostLikes, @NonNull TextView prePostMessage,
      @NonNull RoundedImageView preUserImage, @NonNull TextView preUserName,
      @NonNull FrameLayout preVideoLayout, @NonNull NestedScrollView scrollView2) {
    this.rootView = rootView;
    this.commentsRv = commentsRv;
    this.currentUserImage = currentUserImage;
    this.linearLayout6 = linearLayout6;
    this.preCommentEditText = preCommentEditText;
    this.preCommentSendBtn = preCommentSendBtn;
    this.prePostCommentCount = prePostCommentCount;
    this.prePostDate = prePostDate;
    this.prePostImage = prePostImage;
    this.prePostLikes = prePostLikes;
    this.prePostMessage = prePostMessage;
    this.preUserImage = preUserImage;
    this.preUserName = preUserName;
    this.preVideoLayout = preVideoLayout;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Same object that was passed to bind, cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCommunityPostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as this layout's root; with true the inflater would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_community_post_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityPostPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.comments_rv;
      // Each lookup searches anew from below the root, so a view is found wherever it is nested.
      // If an id occurs twice, the first match reached is used.
      RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
      if (commentsRv == null) {
        break missingId;
      }

      id = R.id.current_user_image;
      RoundedImageView currentUserImage = ViewBindings.findChildViewById(rootView, id);
      if (currentUserImage == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.pre_comment_edit_text;
      EditText preCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (preCommentEditText == null) {
        break missingId;
      }

      id = R.id.pre_comment_send_btn;
      ImageView preCommentSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (preCommentSendBtn == null) {
        break missingId;
      }

      id = R.id.pre_post_comment_count;
      TextView prePostCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (prePostCommentCount == null) {
        break missingId;
      }

      id = R.id.pre_post_date;
      TextView prePostDate = ViewBindings.findChildViewById(rootView, id);
      if (prePostDate == null) {
        break missingId;
      }

      id = R.id.pre_post_image;
      ImageView prePostImage = ViewBindings.findChildViewById(rootView, id);
      if (prePostImage == null) {
        // Example: if the first eight views through pre_post_image are found but pre_post_likes is
        // not, the ninth check breaks with id holding R.id.pre_post_likes.
        break missingId;
      }

      id = R.id.pre_post_likes;
      TextView prePostLikes = ViewBindings.findChildViewById(rootView, id);
      if (prePostLikes == null) {
        break missingId;
      }

      id = R.id.pre_post_message;
      TextView prePostMessage = ViewBindings.findChildViewById(rootView, id);
      if (prePostMessage == null) {
        break missingId;
      }

      id = R.id.pre_user_image;
      RoundedImageView preUserImage = ViewBindings.findChildViewById(rootView, id);
      if (preUserImage == null) {
        break missingId;
      }

      id = R.id.pre_user_name;
      TextView preUserName = ViewBindings.findChildViewById(rootView, id);
      if (preUserName == null) {
        break missingId;
      }

      id = R.id.pre_video_layout;
      FrameLayout preVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (preVideoLayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        // Last check; passing it means every local above is non-null.
        break missingId;
      }

      // Several parameters share a type (five TextViews, two ImageViews, two RoundedImageViews),
      // so the compiler cannot catch two swapped arguments; keep this order matching the
      // constructor. The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityCommunityPostPreviewBinding((CoordinatorLayout) rootView, commentsRv,
          currentUserImage, linearLayout6, preCommentEditText, preCommentSendBtn,
          prePostCommentCount, prePostDate, prePostImage, prePostLikes, prePostMessage,
          preUserImage, preUserName, preVideoLayout, scrollView2);
    }
    // id still holds the value set just before the failed check, so the resource name looked up is
    // that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
