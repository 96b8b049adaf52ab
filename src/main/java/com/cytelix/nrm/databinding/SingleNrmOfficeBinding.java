/*
 * Holds typed references to the single_nrm_office layout: a LinearLayout root containing an office
 * card, an office name, a drop-down image and a RecyclerView for the office's leaders. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the four children
 * by id and either returns a complete holder or throws on the first missing one.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class SingleNrmOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root-backed card fields in other layouts, this one is a separate child found under
   * office_card, so it is a different view from getRoot.
   */
  @NonNull
  public final LinearLayout officeCard;

  @NonNull
  public final ImageView officeDropDown;

  /**
   * Only the reference is held here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView officeLeadersRv;

  @NonNull
  public final TextView officeName;

  private SingleNrmOfficeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout officeCard, @NonNull ImageView officeDropDown,
      @NonNull RecyclerView officeLeadersRv, @NonNull TextView officeName) {
    this.rootView = rootView;
    this.officeCard = officeCard;
    this.officeDropDown = officeDropDown;
    this.officeLeadersRv = officeLeadersRv;
    this.officeName = officeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNrmOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNrmOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens through addView when the flag
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.single_nrm_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleNrmOfficeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go office_card, office_drop_down, office_leaders_rv, office_name. If the
    // RecyclerView is missing, the first two are found, id becomes R.id.office_leaders_rv, and the
    // break skips office_name.
    missingId: {
      id = R.id.office_card;
      LinearLayout officeCard = ViewBindings.findChildViewById(rootView, id);
      if (officeCard == null) {
        break missingId;
      }

      id = R.id.office_drop_down;
      ImageView officeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (officeDropDown == null) {
        break missingId;
      }

      id = R.id.office_leaders_rv;
      RecyclerView officeLeadersRv = ViewBindings.findChildViewById(rootView, id);
      if (officeLeadersRv == null) {
        break missingId;
      }

      id = R.id.office_name;
      TextView officeName = ViewBindings.findChildViewById(rootView, id);
      if (officeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four children have been found.
      return new SingleNrmOfficeBinding((LinearLayout) rootView, officeCard, officeDropDown,
          officeLeadersRv, officeName);
    }
    // The id left by the failed lookup becomes a resource name in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
