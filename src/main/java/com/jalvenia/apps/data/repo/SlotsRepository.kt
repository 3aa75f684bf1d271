/*
 * Declares the suspend backend calls that the view models use. SlotsRepositoryImpl answers each
 * one through SlotsApi, so a failed Result holds the HTTP error, the empty-body error or the
 * network throwable.
 */
package com.jalvenia.apps.data.repo

import com.jalvenia.apps.data.model.Response
import com.jalvenia.apps.data.model.game.GameResponse
import com.jalvenia.apps.data.model.registration.RegistrationRemoteResponse
import com.jalvenia.apps.data.model.user.UserStatusResponse
import com.jalvenia.apps.data.model.verificationCode.VerificationCodeRemoteResponse

/**
 * The backend calls; each answer is a Result, failed when the call did not get through.
 */
interface SlotsRepository {
    suspend fun sendCode(phoneNumber: String, verificationCode: String): Result<Response<VerificationCodeRemoteResponse>>

    suspend fun performRegistration(
        deviceId: String,
        appsflyerId: String,
        oneSignalId: String,
        phoneNumber: String,
        verificationCode: String
    ): Result<Response<RegistrationRemoteResponse>>

    suspend fun fetchGames(language: String, phone: String): Result<Response<GameResponse>>

    /**
     * Unlike the other three, the status answer is not wrapped in the model's Response.
     */
    suspend fun checkStatus(deviceId: String): Result<UserStatusResponse>
}
