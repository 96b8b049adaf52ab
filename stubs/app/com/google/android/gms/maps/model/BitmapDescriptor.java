// Stand-in for Google Maps' BitmapDescriptor (play-services-maps): the image a marker is drawn
// with. Nothing is drawn here, so it only records the hue of the default marker it names.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
