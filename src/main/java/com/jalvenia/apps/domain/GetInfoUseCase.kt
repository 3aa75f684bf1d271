/*
 * Contract for assembling the stored user and device identifiers into a UserInfo.
 */
package com.jalvenia.apps.domain

import com.jalvenia.apps.domain.model.UserInfo

interface GetInfoUseCase {
    suspend fun getInfo(): UserInfo
}
