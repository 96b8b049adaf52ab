/*
 * Binds the TV stations layout: a CoordinatorLayout root with a SwipeRefreshLayout and a
 * RecyclerView found by id beneath it. inflate builds the tree from fragment_t_v_stations and
 * hands it to bind. bind returns the holder only when both lookups succeed and otherwise throws a
 * NullPointerException with the first missing id's name.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;

public final class FragmentTVStationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A SwipeRefreshLayout found under the root, unlike the radio layout, where the refresh view is
   * the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout tvStationsPb;

  @NonNull
  public final RecyclerView tvStationsRv;

  private FragmentTVStationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout tvStationsPb, @NonNull RecyclerView tvStationsRv) {
    this.rootView = rootView;
    this.tvStationsPb = tvStationsPb;
    this.tvStationsRv = tvStationsRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTVStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTVStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the add happens below and not
    // inside inflate.
    View root = inflater.inflate(R.layout.fragment_t_v_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTVStationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tv_stations_pb is checked first, so if both views are absent the exception names
      // tv_stations_pb.
      id = R.id.tv_stations_pb;
      SwipeRefreshLayout tvStationsPb = ViewBindings.findChildViewById(rootView, id);
      if (tvStationsPb == null) {
        break missingId;
      }

      id = R.id.tv_stations_rv;
      RecyclerView tvStationsRv = ViewBindings.findChildViewById(rootView, id);
      if (tvStationsRv == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass; a non-CoordinatorLayout root throws
      // ClassCastException here.
      return new FragmentTVStationsBinding((CoordinatorLayout) rootView, tvStationsPb, tvStationsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
