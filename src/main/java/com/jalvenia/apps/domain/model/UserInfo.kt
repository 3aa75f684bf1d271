package com.jalvenia.apps.domain.model

/**
 * What the store holds about this user and device; a value never stored is "".
 */
data class UserInfo(
    val phoneNumber: String,
    val deviceId: String,
    val appsflyerId: String,
    val oneSignalId: String,
    val verCode: String,
    val appMetricaId: String
)
