/*
 * Each method enqueues its RestApi call, so the request runs asynchronously and the method returns
 * at once. All methods share one generic adapter that turns the Retrofit outcome into a single
 * onResult call.
 */
package com.dordelio.shaktiapplication

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback wrappers over RestApi. Each call hands its result to onResult: the response body, which
 * Retrofit leaves null for a non-success status, or null when the call fails.
 */
class RestApiService {

    /**
     * Built once per RestApiService instance through ServiceBuilder and shared by every method
     * below.
     */
    private val restApi = ServiceBuilder.buildService(RestApi::class.java)

    fun userLogin(loginRequest: LoginRequest, onResult: (LoginResponse?) -> Unit) {
        restApi.login(loginRequest).enqueue(callback(onResult))
    }

    fun checkUserExists(header: String, simno: String?, onResult: (RegistrationInfo?) -> Unit) {
        restApi.getuser(header, simno).enqueue(callback(onResult))
    }

    fun register(header: String, registrationInfo: RegistrationInfo, onResult: (RegistrationInfo?) -> Unit) {
        restApi.registration(header, registrationInfo).enqueue(callback(onResult))
    }

    fun getSafePlaces(header: String, onResult: (List<SafePlace>?) -> Unit) {
        restApi.getSafePlaces(header).enqueue(callback(onResult))
    }

    fun updateProfile(header: String, profileInfo: ProfileInfo, onResult: (ProfileInfo?) -> Unit) {
        restApi.updateProfile(header, profileInfo).enqueue(callback(onResult))
    }

    fun getRelatives(header: String, uuid: UUIDSTRING, onResult: (List<RelativesInfo>?) -> Unit) {
        restApi.getRelatives(header, uuid).enqueue(callback(onResult))
    }

    fun addRelative(header: String, relativesInfo: RelativesInfo, onResult: (RelativesInfo?) -> Unit) {
        restApi.addRelatives(header, relativesInfo).enqueue(callback(onResult))
    }

    /**
     * The id may be null and is passed to RestApi unchanged.
     */
    fun updateRelative(header: String, id: String?, relativesInfo: RelativesInfo, onResult: (RelativesInfo?) -> Unit) {
        restApi.updateRelatives(header, id, relativesInfo).enqueue(callback(onResult))
    }

    fun deleteRelative(header: String, id: Int, uuid: String, onResult: (Relativedel?) -> Unit) {
        restApi.deleteRelative(header, id, uuid).enqueue(callback(onResult))
    }

    /**
     * A network failure and a non-success status both reach onResult as null, so a caller cannot
     * tell them apart. The Call and the Throwable are dropped.
     */
    private fun <T> callback(onResult: (T?) -> Unit) = object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            onResult(null)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Called for every status, not just success. An error status gives a null body here.
            onResult(response.body())
        }
    }
}
