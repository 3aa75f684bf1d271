/*
 * Holds a named event with a string payload as an immutable value.
 */
package com.jalvenia.apps.presentation.page.view

data class PageEvent(val name: String, val data: String)
