/*
 * Carries a registration reply: a status flag and the registered user.
 */
package com.jalvenia.apps.data.model.registration

import com.jalvenia.apps.data.model.user.UserRemoteDto

data class RegistrationRemoteResponse(
    val status: Boolean,
    val user: UserRemoteDto
)
