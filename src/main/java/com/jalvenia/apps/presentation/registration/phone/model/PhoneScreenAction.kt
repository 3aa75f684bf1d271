/*
 * Screen events: entering it, and submitting a typed phone number.
 */
package com.jalvenia.apps.presentation.registration.phone.model

sealed class PhoneScreenAction {
    object EnterScreen: PhoneScreenAction()
    data class SendPhoneClicked(val phoneNumber: String): PhoneScreenAction()
}
