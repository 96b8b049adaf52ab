/*
 * Builds one process-wide Retrofit instance for the Generative Language API host with Gson JSON
 * conversion, and creates the GeminiApiService once from it, when the object is first accessed.
 */
package com.cytelix.nrm.ui.main.contact

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GeminiClient {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl("https://generativelanguage.googleapis.com/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val apiService: GeminiApiService = retrofit.create(GeminiApiService::class.java)
}
