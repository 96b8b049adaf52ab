// Stand-in for Google Maps' Marker (play-services-maps): a pin on the map, made by
// GoogleMap.addMarker from its MarkerOptions. It keeps its position, title, tag and whether its
// info window (the title bubble) is open; nothing is drawn.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private Object tag;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker; the app never builds markers itself. */
    public Marker(MarkerOptions options) {
        // The icon is not kept; the real marker draws with it.
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Opens the title bubble; a marker without a title has none to show. */
    public void showInfoWindow() {
        infoWindowShown = title != null;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
