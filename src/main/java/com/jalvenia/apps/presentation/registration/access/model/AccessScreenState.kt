/*
 * Holds the access screen's state: Ready, or a Display of saved codes with loading and error
 * flags.
 */
package com.jalvenia.apps.presentation.registration.access.model

sealed class AccessScreenState {

    object Ready : AccessScreenState()

    data class Display(
        val savedCodesList: List<String> = mutableListOf(),
        val isLoading: Boolean = false,
        val isError: Boolean = false,
    ) : AccessScreenState() {

        /**
         * With LIMIT at 1, any saved code makes this true; an empty list makes it false.
         */
        fun isEnough(): Boolean = savedCodesList.size >= LIMIT

        private companion object {
            const val LIMIT = 1
        }
    }
}
