/*
 * Lists the access screen's inputs: entry with a saved code, confirming a code, and a retry.
 */
package com.jalvenia.apps.presentation.registration.access.model

sealed class AccessScreenAction {
    data class EnterScreen(val savedCode: String) : AccessScreenAction()

    data class Confirm(val correctCode: String) : AccessScreenAction()

    object Retry : AccessScreenAction()
}
