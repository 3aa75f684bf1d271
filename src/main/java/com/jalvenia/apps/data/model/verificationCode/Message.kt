/*
 * Immutable record of one message: its text, phone and phoneId, provider, integer active and
 * status fields, and timestamps kept as strings.
 */
package com.jalvenia.apps.data.model.verificationCode

data class Message(
    val active: Int,
    val created_at: String,
    val id: Int,
    val message: String,
    val phone: String,
    val phoneId: Int,
    val provider: String,
    val providerId: Long,
    val status: Int,
    val updated_at: String
)
