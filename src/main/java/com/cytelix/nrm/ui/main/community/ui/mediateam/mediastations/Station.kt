/*
 * One media station's details; StationAdapter serializes it with Gson, so property names such as
 * station_type become the JSON keys.
 */
package com.cytelix.nrm.ui.main.community.ui.mediateam.mediastations

data class Station(
    val id: String,
    val station_type: String,
    val name: String,
    val logo: String,
    val about: String,
    val email_address: String,
    val contact: String,
    val address: String,
    val youtube_live: String,
    val youtube: String,
    val facebook: String,
    val twitter: String,
    val instagram: String,
)
