/*
 * Shared helpers for the Robolectric tests, written as extensions on the Compose test rule and on
 * Context. waitForText polls the semantics tree for up to 15 seconds. openGame combines it with a
 * walk of the activity's classic view tree, because the game page is a WebView rather than a
 * Compose node. setOnline swaps the shadowed active network, which is what NetworkChecker reads.
 */
package com.jalvenia.apps

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jalvenia.apps.data.repo.SlotsRepositoryImpl
import com.jalvenia.apps.di.NetworkModule
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Times out and fails after 15 s. With substring true, any text containing the given one matches.
 */
fun AndroidComposeTestRule<*, *>.waitForText(text: String, substring: Boolean = false) =
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/**
 * This view and every view under it.
 */
fun View.tree(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).tree() } } ?: emptyList())

/**
 * Taps the lobby's card of the game titled title and gives the page's WebView.
 */
fun AndroidComposeTestRule<*, *>.openGame(title: String): WebView {
    waitForText(title)
    onNodeWithText(title).performClick()
    // The WebView appears some time after the tap, so it is polled for before being taken.
    waitUntil(15_000) { activity.window.decorView.tree().any { it is WebView } }
    waitForIdle()
    // single fails if there are no WebViews or several.
    return activity.window.decorView.tree().filterIsInstance<WebView>().single()
}

/**
 * Connects or disconnects the device's network.
 */
fun Context.setOnline(online: Boolean) = shadowOf(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    .setActiveNetworkInfo(
        if (online) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        else null
    )

/**
 * The backend repository as NetworkModule builds it.
 */
internal fun slotsRepository(): SlotsRepositoryImpl {
    // Built through the same provider chain as the app's network module, but called by hand
    // instead of injected.
    val network = NetworkModule()
    return SlotsRepositoryImpl(
        network.provideSlotsApi(network.provideGsonFactory(network.provideGson()), network.provideClient(network.provideLoggingInterceptor()))
    )
}
