/*
 * Describes one contact menu entry: an id, a title and an icon resource.
 */
package com.cytelix.nrm.ui.main.contact

data class ContactMenu(val id: Int, val title: String, val icon: Int)
