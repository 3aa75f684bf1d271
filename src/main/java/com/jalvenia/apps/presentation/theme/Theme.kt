/*
 * Supplies the Material 3 colour scheme for the app's Compose content, taking dark or light from
 * the system setting unless the caller passes darkTheme.
 */
package com.jalvenia.apps.presentation.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Both schemes use onInput as primary and splash as onBackground; only background differs, splash
 * when dark and notWhite when light, and the other roles keep Material's defaults.
 */
private val DarkColorScheme = darkColorScheme(primary = onInput, background = splash, onBackground = splash)
private val LightColorScheme = lightColorScheme(primary = onInput, background = notWhite, onBackground = splash)

@Composable
fun SlotsNewSpinTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
        content = content
    )
}
