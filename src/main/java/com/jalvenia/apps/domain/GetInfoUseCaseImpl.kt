package com.jalvenia.apps.domain

import com.jalvenia.apps.data.repo.StoreRepository
import com.jalvenia.apps.domain.model.UserInfo

import javax.inject.Inject

internal class GetInfoUseCaseImpl @Inject constructor(
    private val repo: StoreRepository
) : GetInfoUseCase {

    /**
     * Each key is read in its own snapshot, so a save between reads can mix old and new values; a
     * missing key becomes "".
     */
    override suspend fun getInfo(): UserInfo {
        val phoneNumberDef = repo.read("phoneNumber") ?: ""
        val deviceIdDef = repo.read("deviceId") ?: ""
        val appsflyerIdDef = repo.read("appsflyerId") ?: ""
        val oneSignalIdDef = repo.read("oneSignalId") ?: ""
        val verCodeDef = repo.read("verCode") ?: ""
        val appMetricaIdDef = repo.read("appMetricaId") ?: ""

        // Arguments are positional and must keep the UserInfo constructor's parameter order.
        return UserInfo(
            phoneNumberDef,
            deviceIdDef,
            appsflyerIdDef,
            oneSignalIdDef,
            verCodeDef,
            appMetricaIdDef
        )
    }
}
