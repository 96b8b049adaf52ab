/*
 * Holds one notification record in which every field is nullable; only read is a var, so it can
 * change on an existing instance.
 */
package com.cytelix.nrm.data

data class NotificationMessage(
    val id: Int?,
    val title: String?,
    val message: String?,
    val content: String?,
    val image: String?,
    val country: String?,
    val scheduled_at: String?,
    val link_url: String?,
    val link_title: String?,
    val link_type: String?,
    val send_type: String?,
    val created_by: Int?,
    val status: String?,
    val user_id: Int?,
    val district: String?,
    var read: Int?,
    val updated_at: String?,
    val created_at: String?,
    val sent_at: String?,
)
