/*
 * Holds a typed reference to the single image inside an inflated single_campaign_poster tree whose
 * root is a MaterialCardView. It looks up the same ID as SingleCampaignPostBinding, but in a
 * different layout. bind throws if that ID is not found.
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

public final class SingleCampaignPosterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RoundedImageView campaignPosterImage;

  private SingleCampaignPosterBinding(@NonNull MaterialCardView rootView,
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
  public static SingleCampaignPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCampaignPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root, and attaching when asked is
    // done manually, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.single_campaign_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCampaignPosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campaign_poster_image;
      RoundedImageView campaignPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignPosterImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView.
      return new SingleCampaignPosterBinding((MaterialCardView) rootView, campaignPosterImage);
    }
    // The one lookup here means a failure always reports the name ending in
    // ":id/campaign_poster_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
