/*
 * Lays out a portrait game page with a back-to-lobby control stacked above a caller-supplied game
 * web view, inset below the status bar. A lifecycle observer, tied to this composable's effect,
 * makes the status bar visible on each resume.
 */
package com.jalvenia.apps.presentation.page.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun GamePagePortraitView(
    gameWebView: @Composable () -> Unit,
    onClick: () -> Unit
) {
    val systemUiController = rememberSystemUiController()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Observe the lifecycle to show the status bar again whenever the owner resumes
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                systemUiController.isStatusBarVisible = true // Explicitly show the status bar
            }
        }

        // Because the effect is keyed on lifecycleOwner, a new owner disposes the old observer and
        // registers a fresh one.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops it from changing the status bar after this view
        // leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Box(
        Modifier
            .statusBarsPadding()
            .fillMaxSize(), contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Placed first in the top-aligned column, so the back control sits above the web view;
            // onClick goes only to it.
            BackToLobbyPortraitView(onClick)
            gameWebView()
        }
    }
}
