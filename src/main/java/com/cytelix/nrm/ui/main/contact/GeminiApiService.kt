package com.cytelix.nrm.ui.main.contact

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Gemini's REST call, relative to GeminiClient's base URL; the key goes in the "key" query
 * parameter and the conversation as the JSON body.
 */
interface GeminiApiService {
    /**
     * The path has no leading slash, so it resolves under the base URL's own path.
     */
    @POST("v1beta/models/gemini-1.5-flash:generateContent")
    fun generateContent(
        @Query("key") apiKey: String,
        @Body request: GeminiRequest
    ): Call<GeminiResponse>
}
