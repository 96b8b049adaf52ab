/*
 * Holds one album picture: its id, the image Glide loads, creation time.
 */
package com.cytelix.nrm.ui.main.about.gallery

data class AlbumImage(
    val id: String?,
    val image: String?,
    val created_at: String?,
)
