/*
 * Wraps MainButton as a "START PLAY" button in bold white text, forwarding the caller's modifier,
 * loading flag and click handler.
 */
package com.jalvenia.apps.presentation.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun StartPlayButtonView(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    // enabled is passed as !isLoading, so the button is disabled exactly while loading.
    MainButton(
        modifier = modifier,
        isLoading = isLoading,
        enabled = !isLoading,
        onClick = onClick,
        content = {
            Text(
                text = "START PLAY",
                color = Color.White,
                fontWeight = FontWeight.Bold,
            )
        }
    )
}
