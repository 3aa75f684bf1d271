/*
 * Lists the modes that MainButton uses to pick its background image.
 */
package com.jalvenia.apps.presentation.view

enum class Mode { Send, Resend }
