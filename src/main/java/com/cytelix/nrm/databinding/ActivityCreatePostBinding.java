/*
 * Gives typed access to the views of the activity_create_post layout. The inflate overloads build
 * the tree and hand its root to bind. bind finds fifteen views by id, in the same order as the
 * constructor parameters, and stores them with the CoordinatorLayout root in a new instance. If
 * any id is absent, the lookup chain stops at that id and a NullPointerException names it, so no
 * field of a built binding is null. Two of the views are RoundedImageView from the com.makeramen
 * library and must have that class in the layout.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCreatePostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout poAddPhoto;

  @NonNull
  public final LinearLayout poAddVideo;

  /**
   * Declared as RoundedImageView, so the view with id po_image must be of that class, not just any
   * ImageView.
   */
  @NonNull
  public final RoundedImageView poImage;

  @NonNull
  public final ImageView poImageClose;

  @NonNull
  public final RelativeLayout poImageLayout;

  @NonNull
  public final EditText poMessage;

  @NonNull
  public final RoundedImageView poUserImage;

  @NonNull
  public final VideoView poVideo;

  @NonNull
  public final ImageView poVideoClose;

  @NonNull
  public final RelativeLayout poVideoLayout;

  @NonNull
  public final CardView postProgressCard;

  @NonNull
  public final ProgressBar postUploadPb;

  @NonNull
  public final TextView postUploadPercentage;

  /**
   * Private; bind is the only caller, and it passes views that have already been checked for null.
   */
  private ActivityCreatePostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout poAddPhoto, @NonNull LinearLayout poAddVideo,
      @NonNull RoundedImageView poImage, @NonNull ImageView poImageClose,
      @NonNull RelativeLayout poImageLayout, @NonNull EditText poMessage,
      @NonNull RoundedImageView poUserImage, @NonNull VideoView poVideo,
      @NonNull ImageView poVideoClose, @NonNull RelativeLayout poVideoLayout,
      @NonNull CardView postProgressCard, @NonNull ProgressBar postUploadPb,
      @NonNull TextView postUploadPercentage) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.poAddPhoto = poAddPhoto;
    this.poAddVideo = poAddVideo;
    this.poImage = poImage;
    this.poImageClose = poImageClose;
    this.poImageLayout = poImageLayout;
    this.poMessage = poMessage;
    this.poUserImage = poUserImage;
    this.poVideo = poVideo;
    this.poVideoClose = poVideoClose;
    this.poVideoLayout = poVideoLayout;
    this.postProgressCard = postProgressCard;
    this.postUploadPb = postUploadPb;
    this.postUploadPercentage = postUploadPercentage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so a caller must add getRoot to a container itself
    // or set it as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false even when a parent is given, because attaching would make inflate
    // return the parent, while bind must search from the layout's own root.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block turns each null lookup into a jump to the error path; only when all
    // fifteen lookups succeed does the return inside it run.
    missingId: {
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.po_add_photo;
      LinearLayout poAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (poAddPhoto == null) {
        break missingId;
      }

      id = R.id.po_add_video;
      LinearLayout poAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (poAddVideo == null) {
        break missingId;
      }

      id = R.id.po_image;
      // The lookup casts its result to the local's declared type, so a view with this id of a
      // class other than RoundedImageView throws ClassCastException here rather than the
      // missing-view error below.
      RoundedImageView poImage = ViewBindings.findChildViewById(rootView, id);
      if (poImage == null) {
        break missingId;
      }

      id = R.id.po_image_close;
      ImageView poImageClose = ViewBindings.findChildViewById(rootView, id);
      if (poImageClose == null) {
        break missingId;
      }

      id = R.id.po_image_layout;
      RelativeLayout poImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (poImageLayout == null) {
        break missingId;
      }

      id = R.id.po_message;
      EditText poMessage = ViewBindings.findChildViewById(rootView, id);
      if (poMessage == null) {
        break missingId;
      }

      id = R.id.po_user_image;
      RoundedImageView poUserImage = ViewBindings.findChildViewById(rootView, id);
      if (poUserImage == null) {
        break missingId;
      }

      id = R.id.po_video;
      VideoView poVideo = ViewBindings.findChildViewById(rootView, id);
      if (poVideo == null) {
        break missingId;
      }

      id = R.id.po_video_close;
      ImageView poVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (poVideoClose == null) {
        break missingId;
      }

      id = R.id.po_video_layout;
      RelativeLayout poVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (poVideoLayout == null) {
        break missingId;
      }

      id = R.id.post_progress_card;
      CardView postProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (postProgressCard == null) {
        break missingId;
      }

      id = R.id.post_upload_pb;
      ProgressBar postUploadPb = ViewBindings.findChildViewById(rootView, id);
      if (postUploadPb == null) {
        break missingId;
      }

      id = R.id.post_upload_percentage;
      TextView postUploadPercentage = ViewBindings.findChildViewById(rootView, id);
      if (postUploadPercentage == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a CoordinatorLayout; this cast runs only
      // after every child lookup has passed.
      return new ActivityCreatePostBinding((CoordinatorLayout) rootView, linearLayout2,
          linearLayout3, poAddPhoto, poAddVideo, poImage, poImageClose, poImageLayout, poMessage,
          poUserImage, poVideo, poVideoClose, poVideoLayout, postProgressCard, postUploadPb,
          postUploadPercentage);
    }
    // id still holds the last id tried, which is the one that came back null, and getResourceName
    // gives its readable "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
