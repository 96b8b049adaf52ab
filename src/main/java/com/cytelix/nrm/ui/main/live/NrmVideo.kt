/*
 * Holds one video's URL, title, date and image as text.
 */
package com.cytelix.nrm.ui.main.live

data class NrmVideo(
    val video_url: String,
    val video_title: String,
    val video_date: String,
    val video_image: String
)
