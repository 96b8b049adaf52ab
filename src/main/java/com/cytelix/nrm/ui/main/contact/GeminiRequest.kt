/*
 * Request body whose contents list Gson writes as the JSON "contents" array.
 */
package com.cytelix.nrm.ui.main.contact

data class GeminiRequest(
    val contents: List<Content>
)
