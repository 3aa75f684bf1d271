/*
 * Shows a full-screen, centered row with a back-to-lobby control beside the supplied game web
 * view, and hides the system bars once when first shown.
 */
package com.jalvenia.apps.presentation.page.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun GamePageLandscapeView(
    gameWebView: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    val systemUiController = rememberSystemUiController()

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The back control is placed before the game content, so it sits at the row's start edge.
        Row {
            BackToLobbyLandscapeView(
                onClick = onClick
            )

            gameWebView.invoke()
        }
    }

    // Keyed on Unit, so this runs once per entry into composition, not on each recomposition;
    // nothing here shows the bars again.
    LaunchedEffect(Unit) {
        systemUiController.isSystemBarsVisible = false
    }
}
