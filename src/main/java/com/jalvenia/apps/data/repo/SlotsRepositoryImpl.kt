/*
 * Implements SlotsRepository by passing each argument unchanged to the matching SlotsApi method,
 * then suspending on Retrofit's await until ResultAdapterFactory's call delivers its Result.
 */
package com.jalvenia.apps.data.repo

import com.jalvenia.apps.data.network.SlotsApi

import javax.inject.Inject

import retrofit2.await

internal class SlotsRepositoryImpl @Inject constructor(
    private val slotsApi: SlotsApi
) : SlotsRepository {
    /**
     * await resumes with the body of the delivered Response, which is the Result itself; the
     * adapter always delivers a successful, non-null one.
     */
    override suspend fun sendCode(phoneNumber: String, verificationCode: String) =
        slotsApi.sendCode(phoneNumber, verificationCode).await()

    override suspend fun performRegistration(
        deviceId: String,
        appsflyerId: String,
        oneSignalId: String,
        phoneNumber: String,
        verificationCode: String
    ) = slotsApi.performRegistration(deviceId, appsflyerId, oneSignalId, phoneNumber, verificationCode).await()

    override suspend fun fetchGames(language: String, phone: String) = slotsApi.fetchGames(language, phone).await()

    override suspend fun checkStatus(deviceId: String) = slotsApi.checkStatus(deviceId).await()
}
