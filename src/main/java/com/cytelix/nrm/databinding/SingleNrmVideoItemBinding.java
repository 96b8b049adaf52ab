/*
 * Binds the single_nrm_video_item layout to typed view fields: both inflate overloads build the
 * view tree and pass it to bind, which looks up each required child by id and wraps them in one
 * holder. If the layout lacks the date, image or title view, bind throws a NullPointerException
 * naming that id, rather than the failure showing up later at first use.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SingleNrmVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind fills this field by casting the root instead of looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout videoCard;

  @NonNull
  public final TextView videoDate;

  @NonNull
  public final RoundedImageView videoImage;

  @NonNull
  public final TextView videoTitle;

  private SingleNrmVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoCard, @NonNull TextView videoDate,
      @NonNull RoundedImageView videoImage, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoCard = videoCard;
    this.videoDate = videoDate;
    this.videoImage = videoImage;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNrmVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNrmVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.single_nrm_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNrmVideoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if video_date is found but video_image is not, id holds R.id.video_image at the
    // break, so the message names that view.
    missingId: {
      LinearLayout videoCard = (LinearLayout) rootView;

      id = R.id.video_date;
      TextView videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      id = R.id.video_image;
      RoundedImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new SingleNrmVideoItemBinding((LinearLayout) rootView, videoCard, videoDate,
          videoImage, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
