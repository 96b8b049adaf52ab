/*
 * Holds one album's id, title, creation time and its list of pictures.
 */
package com.cytelix.nrm.ui.main.about.gallery

data class Album(
    val id: String?,
    val title: String?,
    val pictures: List<AlbumImage> = arrayListOf(),
    val created_at: String?,
)
