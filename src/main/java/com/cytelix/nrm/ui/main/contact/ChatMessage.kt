/*
 * Holds one chat line's text and whether the user sent it.
 */
package com.cytelix.nrm.ui.main.contact

data class ChatMessage(val message: String, val isUser: Boolean)
