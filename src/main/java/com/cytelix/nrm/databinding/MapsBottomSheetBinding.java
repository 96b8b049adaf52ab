/*
 * Binds a bottom sheet layout whose root LinearLayout holds two TextViews and two ImageViews for
 * an office entry. inflate creates the tree and bind looks up the four children by id in a fixed
 * order. mapsBottomSheetLayout is the root cast, not a lookup. A missing child stops bind with a
 * NullPointerException carrying that id's resource name, so a holder is only ever built with all
 * views present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class MapsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to rootView; bind assigns both from the same cast of the root.
   */
  @NonNull
  public final LinearLayout mapsBottomSheetLayout;

  @NonNull
  public final TextView nrmOffice;

  /**
   * Both icon fields are plain ImageViews, so any click behaviour must be attached by the caller
   * after bind returns.
   */
  @NonNull
  public final ImageView nrmOfficeCall;

  @NonNull
  public final TextView nrmOfficeLocation;

  @NonNull
  public final ImageView nrmOfficeWhatsapp;

  private MapsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mapsBottomSheetLayout, @NonNull TextView nrmOffice,
      @NonNull ImageView nrmOfficeCall, @NonNull TextView nrmOfficeLocation,
      @NonNull ImageView nrmOfficeWhatsapp) {
    this.rootView = rootView;
    this.mapsBottomSheetLayout = mapsBottomSheetLayout;
    this.nrmOffice = nrmOffice;
    this.nrmOfficeCall = nrmOfficeCall;
    this.nrmOfficeLocation = nrmOfficeLocation;
    this.nrmOfficeWhatsapp = nrmOfficeWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // add below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.maps_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup and throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout mapsBottomSheetLayout = (LinearLayout) rootView;

      // If nrm_office and nrm_office_whatsapp are both absent, the exception names nrm_office,
      // since checks stop at the first failure.
      id = R.id.nrm_office;
      TextView nrmOffice = ViewBindings.findChildViewById(rootView, id);
      if (nrmOffice == null) {
        break missingId;
      }

      id = R.id.nrm_office_call;
      ImageView nrmOfficeCall = ViewBindings.findChildViewById(rootView, id);
      if (nrmOfficeCall == null) {
        break missingId;
      }

      id = R.id.nrm_office_location;
      TextView nrmOfficeLocation = ViewBindings.findChildViewById(rootView, id);
      if (nrmOfficeLocation == null) {
        break missingId;
      }

      id = R.id.nrm_office_whatsapp;
      ImageView nrmOfficeWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (nrmOfficeWhatsapp == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as mapsBottomSheetLayout, both the same object.
      return new MapsBottomSheetBinding((LinearLayout) rootView, mapsBottomSheetLayout, nrmOffice,
          nrmOfficeCall, nrmOfficeLocation, nrmOfficeWhatsapp);
    }
    // Reached only through a break, with id still holding the failed view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
