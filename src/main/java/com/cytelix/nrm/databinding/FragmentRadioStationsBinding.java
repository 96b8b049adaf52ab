/*
 * Binds the radio stations layout, whose root is itself a SwipeRefreshLayout holding a
 * RecyclerView. Only that list is looked up by id. radioStationPb is simply the root cast, so it
 * and getRoot() always refer to the same object.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class FragmentRadioStationsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same instance as rootView; bind assigns it from the root cast, not from an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout radioStationPb;

  @NonNull
  public final RecyclerView radioStationsRv;

  private FragmentRadioStationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout radioStationPb, @NonNull RecyclerView radioStationsRv) {
    this.rootView = rootView;
    this.radioStationPb = radioStationPb;
    this.radioStationsRv = radioStationsRv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioStationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before id is set, which is fine because no break can happen before the
      // assignment below. It throws ClassCastException if the root is another type.
      SwipeRefreshLayout radioStationPb = (SwipeRefreshLayout) rootView;

      id = R.id.radio_stations_rv;
      // The only lookup that can fail, so a thrown message always names radio_stations_rv.
      RecyclerView radioStationsRv = ViewBindings.findChildViewById(rootView, id);
      if (radioStationsRv == null) {
        break missingId;
      }

      return new FragmentRadioStationsBinding((SwipeRefreshLayout) rootView, radioStationPb,
          radioStationsRv);
    }
    // Reached only through the break above, with id holding the list's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
