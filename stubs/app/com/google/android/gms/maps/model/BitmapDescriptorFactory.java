// Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps): makes the marker
// images; only the coloured default pin is used by the app.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** The default pin tinted with the given hue (0 to 360 degrees, e.g. 60 for yellow). */
    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0f || hue >= 360f) {
            throw new IllegalArgumentException("hue must be in [0, 360): " + hue);
        }
        return new BitmapDescriptor(hue);
    }
}
