/*
 * Callback that receives the coordinates of a tapped district suggestion.
 */
package com.cytelix.nrm.ui.main.home;

public interface DistrictClickListener {
    void onDistrictClicked(Double lat, Double lon);
}
