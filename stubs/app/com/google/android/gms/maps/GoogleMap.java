// Stand-in for Google Maps' GoogleMap (play-services-maps). The real map draws its tiles through
// Google Play services, which no machine here has; this one draws nothing and keeps the map's
// state: the markers added, the camera position (zoom kept within the zoom preferences) and the
// marker click listener. Camera animations end at once (nothing is drawn in between) and their
// callback's onFinish runs afterwards on the main thread.
//
// Not in the real API: getMarkers() and clickMarker(Marker), so a test can tap a marker as a user
// would on the real map.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        /** Returns true when it has handled the click, false to let the map's default run too. */
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private static final float MIN_ZOOM = 2f;
    /**
     * Fixed here; the real map's highest zoom level varies with place and map type.
     */
    private static final float MAX_ZOOM = 21f;

    private final List<Marker> markers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private float minZoomPreference = MIN_ZOOM;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        setCameraPosition(update.apply(cameraPosition));
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /**
     * durationMs is ignored: the move is instant, where the real map animates over that time.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            mainHandler.post(callback::onFinish);
        }
    }

    /** The camera never zooms out past this level; the current zoom is raised to it if lower. */
    public void setMinZoomPreference(float minZoomPreference) {
        this.minZoomPreference = Math.max(MIN_ZOOM, Math.min(minZoomPreference, MAX_ZOOM));
        setCameraPosition(cameraPosition);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    void setCameraPosition(CameraPosition position) {
        float zoom = Math.max(minZoomPreference, Math.min(position.zoom, MAX_ZOOM));
        cameraPosition = new CameraPosition(position.target, zoom);
    }

    /** Stand-in only: the markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /**
     * Stand-in only: a user's tap on marker. The click listener runs first; unless it returns
     * true, the map's default follows: the camera moves to the marker and its info window opens
     * (closing any other).
     */
    public void clickMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        for (Marker other : markers) {
            other.hideInfoWindow();
        }
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        marker.showInfoWindow();
    }
}
