/*
 * Gives typed access to one donation amount card and its value text view. The inflate overloads
 * inflate the layout and pass its root to bind, which casts the root and finds the single child.
 * The card root is exposed both through getRoot and through amountCard.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.material.card.MaterialCardView;

public final class SingleDonationAmountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView amountCard;

  @NonNull
  public final TextView valueTxt;

  private SingleDonationAmountBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView amountCard, @NonNull TextView valueTxt) {
    this.rootView = rootView;
    this.amountCard = amountCard;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleDonationAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleDonationAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_donation_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleDonationAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as amountCard, so this cast throws ClassCastException if the root
      // is not a MaterialCardView.
      MaterialCardView amountCard = (MaterialCardView) rootView;

      // This is the only lookup, so a break can leave id at no other value than R.id.valueTxt.
      id = R.id.valueTxt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      return new SingleDonationAmountBinding((MaterialCardView) rootView, amountCard, valueTxt);
    }
    // Converts that id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
