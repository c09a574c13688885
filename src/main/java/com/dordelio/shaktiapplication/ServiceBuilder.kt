package com.dordelio.shaktiapplication

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceBuilder {

    /**
     * Must end with a slash for Retrofit; relative paths like "login" resolve under api/.
     */
    private const val URL = "https://api.shakti.example/api/"

    private val okHttp = OkHttpClient.Builder()

    private val retrofit = Retrofit.Builder().baseUrl(URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttp.build())
            .build()

    /**
     * All services share the single Retrofit instance and client.
     */
    fun <T> buildService(service: Class<T>): T {
        return retrofit.create(service)
    }

}
