/*
 * Gives typed, non-null handles to the activity_forward_campaign_poster layout: two buttons, an
 * image view and a text field. inflate inflates the layout, attaches it only on request and passes
 * the root to bind. bind resolves the four ids in order and stops at the first one that cannot be
 * found, throwing with that id's resource name. On success it casts the root to CoordinatorLayout
 * and returns it through getRoot.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityForwardCampaignPosterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addPosterImage;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final EditText posterMessage;

  @NonNull
  public final MaterialButton submitPosterImage;

  private ActivityForwardCampaignPosterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addPosterImage, @NonNull ImageView posterImage,
      @NonNull EditText posterMessage, @NonNull MaterialButton submitPosterImage) {
    this.rootView = rootView;
    this.addPosterImage = addPosterImage;
    this.posterImage = posterImage;
    this.posterMessage = posterMessage;
    this.submitPosterImage = submitPosterImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardCampaignPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardCampaignPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for LayoutParams; bind runs on the
    // same root whether or not it is then added.
    View root = inflater.inflate(R.layout.activity_forward_campaign_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardCampaignPosterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed. For
    // example, if poster_message is missing, the message names poster_message even though the two
    // earlier views were found.
    missingId: {
      id = R.id.add_poster_image;
      // findChildViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException here instead of returning null.
      MaterialButton addPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (addPosterImage == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.poster_message;
      EditText posterMessage = ViewBindings.findChildViewById(rootView, id);
      if (posterMessage == null) {
        break missingId;
      }

      id = R.id.submit_poster_image;
      MaterialButton submitPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (submitPosterImage == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new ActivityForwardCampaignPosterBinding((CoordinatorLayout) rootView, addPosterImage,
          posterImage, posterMessage, submitPosterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
