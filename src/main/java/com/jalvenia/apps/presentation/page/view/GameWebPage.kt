/*
 * Hosts a JavaScript-enabled WebView in Compose, reports its page callbacks as PageEvent values
 * and manages an offline overlay. Two remembered flags drive the overlay. A host-lookup error sets
 * both flags, which shows the splash logo over the page and opens NoInternetDialog. A retry from
 * the dialog reloads the page and clears the error flag only when the device is online. The next
 * finished load then hides the placeholder, unless an error is pending again.
 */
package com.jalvenia.apps.presentation.page.view

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.jalvenia.apps.R
import com.jalvenia.apps.presentation.theme.splash
import com.jalvenia.apps.presentation.view.NoInternetDialog
import com.jalvenia.apps.utils.NetworkChecker
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun GameWebView(
    modifier: Modifier = Modifier,
    state: WebViewState,
    onEvent: (PageEvent) -> Unit,
) {
    val context = LocalContext.current
    val controller = rememberSystemUiController()
    val isErrorReceived = remember { mutableStateOf(false) }
    val showPlaceHolder = remember { mutableStateOf(false) }
    // Remembered so that the reload from the dialog reaches the same WebView across
    // recompositions.
    val navigator = remember {
        WebViewNavigator(CoroutineScope(Dispatchers.Main))
    }

    // Created once with no keys, so these callbacks keep the onEvent and context from the first
    // composition.
    val client = remember {
        TgWebViewClient(
            openTg = { intent, tg ->
                onEvent(PageEvent(name = "openTg", data = tg))
                context.startActivity(intent)
            },
            onError = { code ->
                if (code == WebViewClient.ERROR_HOST_LOOKUP) {
                    // Only a host-lookup failure opens the overlay; other error codes reach
                    // onError but change nothing here.
                    onEvent(PageEvent(name = "onError", data = "ERROR_HOST_LOOKUP"))
                    openDialog(isErrorReceived, showPlaceHolder)
                }
            },
            onStarted = { url ->
                onEvent(PageEvent(name = "onStarted", data = url))
            },
            onFinished = { url ->
                checkPlaceHolder(isErrorReceived, showPlaceHolder)
                onEvent(PageEvent(name = "onFinished", data = url))
            }
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(), contentAlignment = Alignment.Center
    ) {
        WebView(
            state = state,
            modifier = modifier,
            navigator = navigator,
            client = client,
            factory = { ctx ->
                WebView(ctx).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.useWideViewPort = true
                    settings.allowFileAccess = true
                }
            }
        )

        // Declared after the WebView inside the Box, so the logo is drawn on top and covers the
        // page.
        if (showPlaceHolder.value) {
            Box(modifier = Modifier.fillMaxSize().background(splash), contentAlignment = Alignment.Center) {
                Image(painter = painterResource(id = R.drawable.logo), contentDescription = null)
            }
        }

        if (isErrorReceived.value) {
            // Written during composition, so the placeholder stays on for as long as the error
            // flag is set, even if a load finishes in between.
            showPlaceHolder.value = true
            NoInternetDialog {
                // When the device is still offline, the tap does nothing and the dialog stays
                // open.
                if (NetworkChecker.isDeviceOnline(context)) {
                    navigator.reload()
                    closeDialog(isErrorReceived, controller)
                }
            }
        }
    }
}

private fun closeDialog(
    isErrorReceived: MutableState<Boolean>,
    controller: SystemUiController
) {
    isErrorReceived.value = false
    // Closing the dialog also hides the system navigation bar again.
    controller.isNavigationBarVisible = false
}

private fun openDialog(isErrorReceived: MutableState<Boolean>, showPlaceHolder: MutableState<Boolean>) {
    showPlaceHolder.value = true
    isErrorReceived.value = true
}

// The placeholder stays visible only while a load error is pending
private fun checkPlaceHolder(isErrorReceived: MutableState<Boolean>, showPlaceHolder: MutableState<Boolean>) {
    // Example: after a successful retry the error flag is false and the placeholder is true, so
    // onFinished ends with the placeholder false; if another lookup error set the flag first, it
    // ends true.
    if (showPlaceHolder.value) showPlaceHolder.value = false
    if (isErrorReceived.value) showPlaceHolder.value = true
}
