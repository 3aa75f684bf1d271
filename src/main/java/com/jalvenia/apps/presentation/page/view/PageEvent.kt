package com.jalvenia.apps.presentation.page.view

/**
 * Event name plus payload, both non-null strings.
 */
data class PageEvent(val who: String, val data: String)
