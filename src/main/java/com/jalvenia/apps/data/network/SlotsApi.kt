package com.jalvenia.apps.data.network

import com.jalvenia.apps.data.model.Response
import com.jalvenia.apps.data.model.game.GameResponse
import com.jalvenia.apps.data.model.registration.RegistrationRemoteResponse
import com.jalvenia.apps.data.model.user.UserStatusResponse
import com.jalvenia.apps.data.model.verificationCode.VerificationCodeRemoteResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's endpoints, relative to the base URL. ResultAdapterFactory turns every call into a
 * Result, so a network or HTTP failure comes back as Result.failure instead of being thrown; the
 * repository awaits the calls.
 */
interface SlotsApi {
    @FormUrlEncoded
    @POST("code")
    fun sendCode(
        @Field("phone") phoneNumber: String,
        @Field("code") verificationCode: String
    ): Call<Result<Response<VerificationCodeRemoteResponse>>>

    @FormUrlEncoded
    @POST("register")
    fun performRegistration(
        @Field("deviceId") deviceId: String,
        @Field("AFId") appsflyerId: String,
        @Field("OSId") oneSignalId: String,
        @Field("phone") phoneNumber: String,
        @Field("code") verificationCode: String
    ): Call<Result<Response<RegistrationRemoteResponse>>>

    @GET("games")
    fun fetchGames(
        @Query("lang") language: String,
        @Query("phone") phone: String
    ): Call<Result<Response<GameResponse>>>

    @GET("status")
    fun checkStatus(@Query("deviceId") deviceId: String): Call<Result<UserStatusResponse>>
}
