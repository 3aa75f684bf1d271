package com.jalvenia.apps.data.repo

/**
 * Key-value store of the app's strings (phone number, codes, ids, registration status).
 */
interface StoreRepository {
    suspend fun save(key: String, value: String)

    suspend fun read(key: String): String?
}
