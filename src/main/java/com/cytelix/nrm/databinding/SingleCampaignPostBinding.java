/*
 * Holds a typed reference to the single image inside an inflated single_campaign_post tree whose
 * root is a MaterialCardView. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the one ID and throws if it is not found.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SingleCampaignPostBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RoundedImageView campaignPosterImage;

  private SingleCampaignPostBinding(@NonNull MaterialCardView rootView,
      @NonNull RoundedImageView campaignPosterImage) {
    this.rootView = rootView;
    this.campaignPosterImage = campaignPosterImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCampaignPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCampaignPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent. When
    // attachToParent is true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.single_campaign_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCampaignPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campaign_poster_image;
      RoundedImageView campaignPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignPosterImage == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast fails with a ClassCastException.
      return new SingleCampaignPostBinding((MaterialCardView) rootView, campaignPosterImage);
    }
    // Only one lookup can fail, so the message always ends in ":id/campaign_poster_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
