/*
 * One campaign post: id, poster path used in image URLs, and status.
 */
package com.cytelix.nrm.ui.main.home

data class CampaignPost(val id: Int, val poster: String, val status: Int)
