/*
 * Binds the body of the event preview: inflate creates content_event_preview and bind finds the
 * four text views and the map, stores them with the NestedScrollView root and rejects a tree
 * missing any of them. A screen holding this binding fills the text through the fields and drives
 * mapView itself; the binding passes no lifecycle calls to the map.
 */
package com.cytelix.nrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.nrm.R;
import com.google.android.gms.maps.MapView;

/**
 * Binding for content_event_preview, the body of the event preview: the date, the start and end
 * times, the text about the event and the map of its place.
 */
public final class ContentEventPreviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView evAbout;

  @NonNull
  public final TextView evDate;

  @NonNull
  public final TextView evEndTime;

  @NonNull
  public final TextView evStartTime;

  /**
   * A Google Maps view; the owning screen has to pass its lifecycle events, such as onCreate and
   * onResume, to this view for the map to draw.
   */
  @NonNull
  public final MapView mapView;

  private ContentEventPreviewBinding(@NonNull NestedScrollView rootView, @NonNull TextView evAbout,
      @NonNull TextView evDate, @NonNull TextView evEndTime, @NonNull TextView evStartTime,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.evAbout = evAbout;
    this.evDate = evDate;
    this.evEndTime = evEndTime;
    this.evStartTime = evStartTime;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEventPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEventPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; addView attaches it on request,
    // and a null parent then fails.
    View root = inflater.inflate(R.layout.content_event_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEventPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, ev_about first and map_view last: if ev_end_time and map_view are
    // both missing, the error names ev_end_time.
    missingId: {
      id = R.id.ev_about;
      TextView evAbout = ViewBindings.findChildViewById(rootView, id);
      if (evAbout == null) {
        break missingId;
      }

      id = R.id.ev_date;
      TextView evDate = ViewBindings.findChildViewById(rootView, id);
      if (evDate == null) {
        break missingId;
      }

      id = R.id.ev_end_time;
      TextView evEndTime = ViewBindings.findChildViewById(rootView, id);
      if (evEndTime == null) {
        break missingId;
      }

      id = R.id.ev_start_time;
      TextView evStartTime = ViewBindings.findChildViewById(rootView, id);
      if (evStartTime == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Assumes a NestedScrollView root; any other root throws ClassCastException.
      return new ContentEventPreviewBinding((NestedScrollView) rootView, evAbout, evDate,
          evEndTime, evStartTime, mapView);
    }
    // The failing id becomes a name of the form package:id/map_view, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
