package com.dordelio.shaktiapplication

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceBuilder {

    /**
     * Must end with a slash for Retrofit; relative paths like "login" resolve under api/.
     */
    private const val URL = "https://api.shakti.example/api/"

    /**
     * The setting shakti.api.url, when given, points the app at another server, such as the
     * stand-in on this machine.
     */
    private val baseUrl = System.getProperty("shakti.api.url") ?: URL

    private val okHttp = OkHttpClient.Builder()

    // Callbacks run on the main looper, where the fragments touch their views.
    private val mainThread = Handler(Looper.getMainLooper())

    private val retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .callbackExecutor { mainThread.post(it) }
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
