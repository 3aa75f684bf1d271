/*
 * Builds a UserInfo from six separately stored strings, reading each key through StoreRepository
 * in turn; a key never saved becomes an empty string, so the result never holds nulls.
 */
package com.jalvenia.apps.domain

import com.jalvenia.apps.data.repo.StoreRepository
import com.jalvenia.apps.domain.model.UserInfo

import javax.inject.Inject

internal class GetInfoUseCaseImpl @Inject constructor(
    private val repo: StoreRepository
) : GetInfoUseCase {

    override suspend fun getInfo(): UserInfo {
        return UserInfo(
            phoneNumber = repo.read("phoneNumber") ?: "",
            deviceId = repo.read("deviceId") ?: "",
            appsflyerId = repo.read("appsflyerId") ?: "",
            oneSignalId = repo.read("oneSignalId") ?: "",
            verCode = repo.read("verCode") ?: "",
            appMetricaId = repo.read("appMetricaId") ?: ""
        )
    }
}
