/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which Retrofit implements at run time
 * from these annotations. Each method returns an unstarted Call, so nothing reaches the network
 * until the caller executes or enqueues it. JSON request and reply bodies map to the data classes
 * named in each signature. Every method except login takes the token as the Authorization header
 * value. Retrofit sends that value exactly as passed, so any scheme prefix must already be part of
 * it.
 */
package com.dordelio.shaktiapplication

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface RestApi {

    @POST("login")
    @Headers("Content-Type: application/json")
    fun demoLogin(@Header("Authorization") token: String, @Body userCred: UserCredRequest): Call<UserCredResponse>

    /**
     * simno goes into the URL path, URL-encoded. Although the type is nullable, Retrofit rejects a
     * null path value when the call is created.
     */
    @POST("auserss/{simno}")
    @Headers("Content-Type: application/json")
    fun getuser(@Header("Authorization") token: String, @Path("simno") simno: String?): Call<RegistrationInfo>

    @POST("smsSent")
    @Headers("Content-Type: application/json")
    fun smsSent(@Header("Authorization") token: String, @Body otpRequest: OtpRequest): Call<OtpRequest>
    /**
     * This posts to the same smsSent endpoint as smsSent above. The two differ only in which body
     * type is serialized and which reply type is parsed.
     */
    @POST("smsSent")
    @Headers("Content-Type: application/json")
    fun sendReq(@Header("Authorization") token: String, @Body smsSentInfo: SmsSentInfo): Call<SmsSentInfo>

    @POST("registrationComplete")
    @Headers("Content-Type: application/json")
    fun registration(@Header("Authorization") token: String, @Body registrationInfo: RegistrationInfo): Call<RegistrationInfo>

    @POST("auth/signin")
    @Headers("Content-Type: application/json")
    fun login(@Body request: LoginRequest): Call<LoginResponse>

    @POST("userinfo/{simno}")
    @Headers("Content-Type: application/json")
    fun getregUserInfo(@Header("Authorization") token:String, @Path("simno") simno: String?):Call<UserExistInfo>

    @POST("insertAlert")
    @Headers("Content-Type: application/json")
    fun getDistInsertAlert(@Header("Authorization") token: String, @Body mobileUserInfo: MobileUserInfo): Call<MobileUserInfoResponse>

    @GET("safeplaces")
    @Headers("Content-Type: application/json")
    fun getSafePlaces(@Header("Authorization") token: String):Call<List<SafePlace>>

    @PUT("updatealertuser")
    @Headers("Content-Type: application/json")
    fun updateProfile(@Header("Authorization") token: String, @Body profileInfo: ProfileInfo): Call<ProfileInfo>

    @POST("ps")
    fun getPs(@Header("Authorization") token: String, @Body uuid: SafePlace): Call<List<SafePlace>>

    @POST("relatives")
    fun getRelatives(@Header("Authorization") token: String, @Body uuid: UUIDSTRING): Call<List<RelativesInfo>>

    @POST("relative")
    @Headers("Content-Type: application/json")
    fun addRelatives(@Header("Authorization") token: String, @Body alertInfo: RelativesInfo): Call<RelativesInfo>


    @PUT("relatives/{id}")
    @Headers("Content-Type: application/json")
    fun updateRelatives(@Header("Authorization") token: String, @Path("id") id: String?, @Body relativesInfo: RelativesInfo): Call<RelativesInfo>

    @POST("firstInstall")
    @Headers("Content-Type: application/json")
    fun adduser(@Header("Authorization") token: String, @Body mobileInfo: MobileInfo): Call<MobileInfo>

    /**
     * id is turned into text for the path. Both segments are URL-encoded, so a slash inside uuid
     * does not add a path level.
     */
    @DELETE("dlrelative/{id}/{uuid}")
    @Headers("Content-Type: application/json")
    fun deleteRelative(@Header("Authorization") token: String, @Path("id") id: Int, @Path("uuid") uuid: String): Call<Relativedel>

}
