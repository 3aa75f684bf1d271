/*
 * Phone screen states: loading, an error message, displaying an optional number, or ready with a
 * code.
 */
package com.jalvenia.apps.presentation.registration.phone.model

sealed class PhoneScreenState {
    object Loading: PhoneScreenState()
    data class Error(val message: String = ""): PhoneScreenState()
    data class Display(val phoneNumber: String? = null): PhoneScreenState()
    data class Ready(val verCode: String): PhoneScreenState()
}
