/*
 * Holds one streaming entry: its id, category id, link and an integer status.
 */
package com.cytelix.nrm.ui.main.live

data class StreamingData(
    val id:Int,
    val category_id:Int,
    val streaming_link:String,
    val status:Int
)
