/*
 * Event record for the list; image holds a name that the adapter appends to its image URL.
 */
package com.cytelix.nrm.ui.main.events

class Event(
    val title: String,
    val venue: String,
    val image: String,
    val date: String,
    val startTime: String,
    val endTime: String,
    val about: String,
    val lat: Double,
    val lng: Double
)
