/*
 * Bundles one Message, one Phone, a provider string and the sended flag.
 */
package com.jalvenia.apps.data.model.verificationCode

data class VerificationCodeRemoteResponse(
    val message: Message,
    val phone: Phone,
    val provider: String,
    val sended: Boolean
)
