/*
 * Lays out the game page as a full-screen Box holding a back-to-lobby control and the game web
 * view, placed according to device orientation. On every recomposition the orientation branch sets
 * system bar visibility, the web view's padding and the Box alignment, and picks which back
 * control is drawn.
 */
package com.jalvenia.apps.presentation.page.view

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.accompanist.web.WebViewState

@Composable
fun GamePageScreen(
    state: WebViewState,
    onClick: () -> Unit,
    onEvent: (PageEvent) -> Unit
) {
    val configuration = LocalConfiguration.current
    val systemUiController = rememberSystemUiController()
    // Reassigned by the orientation branch on every recomposition, so its initial true matters
    // only when orientation is neither portrait nor landscape.
    val isVisible = remember { mutableStateOf(true) }
    var modifier: Modifier = Modifier
    var contentAlignment: Alignment = Alignment.Center

    // For any other orientation neither branch runs, leaving no padding and centered content.
    when (configuration.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            systemUiController.isStatusBarVisible = true
            isVisible.value = true
            // This inset reaches only GameWebView, since the back control is drawn without this
            // modifier.
            modifier = Modifier.padding(top = 64.dp)
            contentAlignment = Alignment.TopCenter
        }

        Configuration.ORIENTATION_LANDSCAPE -> {
            systemUiController.isSystemBarsVisible = false
            isVisible.value = false
            modifier = Modifier.padding(start = 56.dp)
            contentAlignment = Alignment.CenterStart
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = contentAlignment) {
        if (isVisible.value) {
            BackToLobbyPortraitView { onClick() }
        } else {
            BackToLobbyLandscapeView { onClick() }
        }
        // Placed after the back control, so the Box draws the web view above it wherever they
        // overlap.
        GameWebView(modifier, state, onEvent)
    }
}
