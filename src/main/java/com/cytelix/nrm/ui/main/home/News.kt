/*
 * Holds one parsed news item whose four fields are all non-null strings.
 */
package com.cytelix.nrm.ui.main.home

class News(
        val headline: String, val body: String, val date: String, val image: String)
