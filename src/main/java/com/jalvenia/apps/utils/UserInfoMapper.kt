package com.jalvenia.apps.utils

import com.jalvenia.apps.domain.model.UserInfo

object UserInfoMapper {
    /**
     * The stored user info as the query parameters a game page is given, in a fixed order.
     */
    fun mapToParams(info: UserInfo): List<Pair<String, String>> = listOf(
        "phoneNumber" to info.phoneNumber,
        "deviceId" to info.deviceId,
        "appsflyerId" to info.appsflyerId,
        "oneSignalId" to info.oneSignalId,
        "verCode" to info.verCode,
        "appMetricaId" to info.appMetricaId
    )
}
