/*
 * One commissioner record, displayed by the adapter and matched on category, station or name.
 */
package com.cytelix.nrm.ui.main.home.activities.dcs

data class DistrictCommissioner(
    val category_id: Int,
    val name: String,
    val title: String,
    val station: String,
    val mobile: String,
    val category: String
)
