/*
 * Holds one message turn as a list of parts, tagged with a role that defaults to "user".
 */
package com.cytelix.nrm.ui.main.contact

data class Content(
    val parts: List<Part>,
    val role: String = "user"
)
