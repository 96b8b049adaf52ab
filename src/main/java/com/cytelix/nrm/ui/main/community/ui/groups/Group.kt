/*
 * Holds a group's id, name and picture as strings, compared by value.
 */
package com.cytelix.nrm.ui.main.community.ui.groups

data class Group(
    val id: String,
    val name: String,
    val picture: String
)
