/*
 * Binds a card item layout whose root is a CardView containing a LinearLayout, a RoundedImageView
 * and two TextViews for a date and a headline. inflate builds the card and bind gathers the
 * children by id in order. homeNewsCard is taken from the root itself rather than searched for.
 * Any missing child makes bind throw a NullPointerException naming that id, so every field is
 * non-null.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HomeLatestUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, so setting a listener or style on homeNewsCard affects the view
   * getRoot() returns.
   */
  @NonNull
  public final CardView homeNewsCard;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final TextView updateDate;

  @NonNull
  public final TextView updateHeadline;

  private HomeLatestUpdateBinding(@NonNull CardView rootView, @NonNull CardView homeNewsCard,
      @NonNull LinearLayout linearLayout4, @NonNull RoundedImageView roundedImageView,
      @NonNull TextView updateDate, @NonNull TextView updateHeadline) {
    this.rootView = rootView;
    this.homeNewsCard = homeNewsCard;
    this.linearLayout4 = linearLayout4;
    this.roundedImageView = roundedImageView;
    this.updateDate = updateDate;
    this.updateHeadline = updateHeadline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLatestUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLatestUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the card take layout params from the container even when it is not
    // attached.
    View root = inflater.inflate(R.layout.home_latest_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLatestUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast rather than looked up, because findChildViewById searches only descendants and would
      // never return the root. A root that is not a CardView throws ClassCastException before any
      // lookup.
      CardView homeNewsCard = (CardView) rootView;

      // Order of checks: linearLayout4, roundedImageView, update_date, update_headline. If only
      // update_date and update_headline are missing, the message names update_date.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.roundedImageView;
      RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.update_date;
      TextView updateDate = ViewBindings.findChildViewById(rootView, id);
      if (updateDate == null) {
        break missingId;
      }

      id = R.id.update_headline;
      TextView updateHeadline = ViewBindings.findChildViewById(rootView, id);
      if (updateHeadline == null) {
        break missingId;
      }

      return new HomeLatestUpdateBinding((CardView) rootView, homeNewsCard, linearLayout4,
          roundedImageView, updateDate, updateHeadline);
    }
    // getResourceName gives the full name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
