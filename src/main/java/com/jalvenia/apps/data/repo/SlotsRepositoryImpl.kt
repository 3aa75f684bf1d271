package com.jalvenia.apps.data.repo

import com.jalvenia.apps.data.network.SlotsApi

import javax.inject.Inject

internal class SlotsRepositoryImpl @Inject constructor(
    private val slotsApi: SlotsApi
) : SlotsRepository {
    override suspend fun sendCode(phoneNumber: String, verificationCode: String) =
        slotsApi.sendCode(phoneNumber, verificationCode)

    override suspend fun performRegistration(
        deviceId: String,
        appsflyerId: String,
        oneSignalId: String,
        phoneNumber: String,
        verificationCode: String
    ) = slotsApi.performRegistration(deviceId, appsflyerId, oneSignalId, phoneNumber, verificationCode)

    override suspend fun fetchGames(language: String, phone: String) = slotsApi.fetchGames(language, phone)

    override suspend fun checkStatus(deviceId: String) = slotsApi.checkStatus(deviceId)
}
