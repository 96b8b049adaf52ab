/*
 * Holds one blogger record as parsed from the server's list.
 */
package com.cytelix.nrm.ui.main.community.ui.mediateam.bloggers

data class Blogger(
  val id: Int,
  val name: String,
  val location: String,
  val contact: String,
  val media_team_categories_id: String,
  val media_team_categories_name: String,
)
