/*
 * Holds a slide's id, image and creation time; every field is nullable.
 */
package com.cytelix.nrm.ui.main.home

data class HomeSlide(
        val id: String?,
        var image: String?,
        val created_at: String?)
