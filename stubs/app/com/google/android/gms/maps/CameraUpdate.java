// Stand-in for Google Maps' CameraUpdate (play-services-maps): a camera move made by
// CameraUpdateFactory and applied by GoogleMap.moveCamera/animateCamera. It computes the new
// camera position from the current one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(CameraPosition current) {
        return move.apply(current);
    }
}
