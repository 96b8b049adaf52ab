// Stand-in for Google Maps' MapView (play-services-maps): a view holding one GoogleMap. It draws
// no tiles (see GoogleMap). getMapAsync hands the map to the callback on the main thread once
// onCreate has run; onSaveInstanceState stores the camera in the given bundle and onCreate
// restores it from there.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private static final String CAMERA_LAT = "camera_lat";
    private static final String CAMERA_LNG = "camera_lng";
    private static final String CAMERA_ZOOM = "camera_zoom";

    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(CAMERA_ZOOM)) {
            map.setCameraPosition(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble(CAMERA_LAT),
                            savedInstanceState.getDouble(CAMERA_LNG)),
                    savedInstanceState.getFloat(CAMERA_ZOOM)));
        }
        created = true;
        for (OnMapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(CAMERA_LAT, camera.target.latitude);
        outState.putDouble(CAMERA_LNG, camera.target.longitude);
        outState.putFloat(CAMERA_ZOOM, camera.zoom);
    }

    // The lifecycle calls a MapView's host must forward. The stand-in draws nothing and holds no
    // resources, so it has nothing to start, stop or release.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) {
            deliver(callback);
        } else {
            waiting.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        mainHandler.post(() -> callback.onMapReady(map));
    }
}
