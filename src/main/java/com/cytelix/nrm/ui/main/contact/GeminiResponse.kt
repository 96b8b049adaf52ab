/*
 * Response body that Gson fills from the JSON "candidates" array.
 */
package com.cytelix.nrm.ui.main.contact

data class GeminiResponse(
    val candidates: List<Candidate>
)
