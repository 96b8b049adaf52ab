package com.cytelix.nrm.ui.main.contact

/**
 * One piece of a turn's content; Gson writes and reads it as {"text": ...}.
 */
data class Part(val text: String)
