/*
 * Builds one Retrofit instance per client, using Gson conversion against the fixed base URL.
 */
package com.cytelix.nrm.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitAppClient {

    val baseUrl = "https://backend.example/"
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * The getter calls create on every access, so each read returns a new Api proxy.
     */
    val api:  Api
        get() = retrofit.create(Api::class.java)
}
