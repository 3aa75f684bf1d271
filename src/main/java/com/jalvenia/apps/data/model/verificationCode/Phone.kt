/*
 * Immutable phone record holding ip, provider, last_message as an Int, repeat and status integers,
 * and timestamps kept as strings.
 */
package com.jalvenia.apps.data.model.verificationCode

data class Phone(
    val created_at: String,
    val id: Int,
    val ip: String,
    val last_message: Int,
    val message: String,
    val phone: String,
    val provider: String,
    val providerId: Long,
    val repeat: Int,
    val status: Int,
    val updated_at: String
)
