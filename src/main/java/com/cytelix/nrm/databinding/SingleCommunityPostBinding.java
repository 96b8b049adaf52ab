/*
 * Gives typed access to the views of one community post card: the author's name and image, the
 * message and date, the post image, a video area with a thumbnail and play icon, and the like,
 * comment and share controls with their counts. Both inflate overloads inflate the layout and pass
 * its root to bind, which finds all thirteen children and fails on the first one missing. The
 * private constructor only stores the views, so bind is the only way an instance is made. The root
 * card is also exposed as postCard.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SingleCommunityPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView playImg;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * looking up a child.
   */
  @NonNull
  public final CardView postCard;

  @NonNull
  public final LinearLayout postComment;

  @NonNull
  public final TextView postCommentCount;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final RoundedImageView postImage;

  /**
   * The clickable like area, kept apart from postLikes, the text view that shows the count.
   */
  @NonNull
  public final LinearLayout postLike;

  @NonNull
  public final TextView postLikes;

  @NonNull
  public final TextView postMessage;

  @NonNull
  public final LinearLayout postShare;

  @NonNull
  public final RoundedImageView postThumbnail;

  @NonNull
  public final RoundedImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RelativeLayout videoLayout;

  private SingleCommunityPostBinding(@NonNull CardView rootView, @NonNull ImageView playImg,
      @NonNull CardView postCard, @NonNull LinearLayout postComment,
      @NonNull TextView postCommentCount, @NonNull TextView postDate,
      @NonNull RoundedImageView postImage, @NonNull LinearLayout postLike,
      @NonNull TextView postLikes, @NonNull TextView postMessage,
      @NonNull LinearLayout postShare, @NonNull RoundedImageView postThumbnail,
      @NonNull RoundedImageView userImage, @NonNull TextView userName,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.playImg = playImg;
    this.postCard = postCard;
    this.postComment = postComment;
    this.postCommentCount = postCommentCount;
    this.postDate = postDate;
    this.postImage = postImage;
    this.postLike = postLike;
    this.postLikes = postLikes;
    this.postMessage = postMessage;
    this.postShare = postShare;
    this.postThumbnail = postThumbnail;
    this.userImage = userImage;
    this.userName = userName;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCommunityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-built layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCommunityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent create layout params for the
    // root, and attachment happens only below if asked. attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.single_community_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCommunityPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches, so breaking out leaves id at the view that failed.
    // Checks run in a fixed order, and only the first missing view is reported. For example, if
    // both post_like and user_name are absent, id stops at R.id.post_like, user_name is never
    // searched, and only post_like appears in the error.
    missingId: {
      id = R.id.play_img;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      // Uses the root itself instead of looking it up, so a layout whose root is not a CardView
      // fails here with ClassCastException rather than with the missing-view error.
      CardView postCard = (CardView) rootView;

      id = R.id.post_comment;
      LinearLayout postComment = ViewBindings.findChildViewById(rootView, id);
      if (postComment == null) {
        break missingId;
      }

      id = R.id.post_comment_count;
      TextView postCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (postCommentCount == null) {
        break missingId;
      }

      id = R.id.post_date;
      TextView postDate = ViewBindings.findChildViewById(rootView, id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.post_image;
      RoundedImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.post_like;
      LinearLayout postLike = ViewBindings.findChildViewById(rootView, id);
      if (postLike == null) {
        break missingId;
      }

      id = R.id.post_likes;
      TextView postLikes = ViewBindings.findChildViewById(rootView, id);
      if (postLikes == null) {
        break missingId;
      }

      id = R.id.post_message;
      TextView postMessage = ViewBindings.findChildViewById(rootView, id);
      if (postMessage == null) {
        break missingId;
      }

      id = R.id.post_share;
      LinearLayout postShare = ViewBindings.findChildViewById(rootView, id);
      if (postShare == null) {
        break missingId;
      }

      id = R.id.post_thumbnail;
      RoundedImageView postThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (postThumbnail == null) {
        break missingId;
      }

      id = R.id.user_image;
      RoundedImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast again for rootView, and postCard is that same object, so getRoot and
      // postCard return one view.
      return new SingleCommunityPostBinding((CardView) rootView, playImg, postCard, postComment,
          postCommentCount, postDate, postImage, postLike, postLikes, postMessage, postShare,
          postThumbnail, userImage, userName, videoLayout);
    }
    // Converts the numeric id into its resource name, so the message tells which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
