/*
 * Binds the single_rdc_layout layout, a CardView holding a call action plus name, mobile, station
 * and title texts, to typed fields. Both inflate overloads end in bind, which looks up the five
 * children in a fixed order. It either returns a holder with all of them or throws a
 * NullPointerException naming the first id it could not find. The root is stored as a CardView, so
 * the layout root must be one.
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

public final class SingleRdcLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A LinearLayout rather than a text view, and the first lookup in bind, so a layout lacking it
   * reports dc_call_action even if other views are missing too.
   */
  @NonNull
  public final LinearLayout dcCallAction;

  @NonNull
  public final TextView dcMobile;

  @NonNull
  public final TextView dcName;

  @NonNull
  public final TextView dcStation;

  @NonNull
  public final TextView dcTitle;

  private SingleRdcLayoutBinding(@NonNull CardView rootView, @NonNull LinearLayout dcCallAction,
      @NonNull TextView dcMobile, @NonNull TextView dcName, @NonNull TextView dcStation,
      @NonNull TextView dcTitle) {
    this.rootView = rootView;
    this.dcCallAction = dcCallAction;
    this.dcMobile = dcMobile;
    this.dcName = dcName;
    this.dcStation = dcStation;
    this.dcTitle = dcTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRdcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleRdcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view. The parent still supplies layout params,
    // and the addView below attaches the view only on request.
    View root = inflater.inflate(R.layout.single_rdc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRdcLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dc_call_action;
      LinearLayout dcCallAction = ViewBindings.findChildViewById(rootView, id);
      if (dcCallAction == null) {
        break missingId;
      }

      id = R.id.dc_mobile;
      TextView dcMobile = ViewBindings.findChildViewById(rootView, id);
      if (dcMobile == null) {
        break missingId;
      }

      id = R.id.dc_name;
      TextView dcName = ViewBindings.findChildViewById(rootView, id);
      if (dcName == null) {
        break missingId;
      }

      id = R.id.dc_station;
      TextView dcStation = ViewBindings.findChildViewById(rootView, id);
      if (dcStation == null) {
        break missingId;
      }

      id = R.id.dc_title;
      TextView dcTitle = ViewBindings.findChildViewById(rootView, id);
      if (dcTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast to CardView throws
      // ClassCastException for any other root type.
      return new SingleRdcLayoutBinding((CardView) rootView, dcCallAction, dcMobile, dcName,
          dcStation, dcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
