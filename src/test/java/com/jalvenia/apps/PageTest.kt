/*
 * Robolectric tests that take the game page's WebViewClient from the WebView's shadow and call its
 * callbacks directly, as a page load would. The AppMetrica and AppsFlyer classes are instrumented
 * and shadowed, so their events land in SentEvents. Each test first opens LUCKY SEVENS from the
 * lobby of a registered device. Callbacks run on the UI thread, and waitForIdle lets the resulting
 * state reach Compose before the assertions.
 */
package com.jalvenia.apps

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jalvenia.apps.analytics.SentEvents
import com.jalvenia.apps.analytics.ShadowAppsFlyer
import com.jalvenia.apps.analytics.ShadowYandexMetrica
import com.jalvenia.apps.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 7: the game page's WebView client as the page joins it: events reach analytics, tg: links go
 * to another app, and a failed host lookup of the page (not of a part of it) shows the no-internet
 * dialog whose refresh reloads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowYandexMetrica::class, ShadowAppsFlyer::class], instrumentedPackages = ["com.appsflyer", "com.yandex.metrica"])
class PageTest {
    private val backend = BackendRule(registeredPhone = BackendRule.PHONE)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private lateinit var webView: WebView

    /**
     * A getter, so it reads the client the WebView holds at the moment of use. It needs openGame
     * to have set webView first.
     */
    private val client: WebViewClient
        get() = shadowOf(webView).webViewClient

    /**
     * Must run before anything touches webView, which is lateinit and would throw otherwise.
     */
    private fun openGame() {
        webView = compose.openGame("LUCKY SEVENS")
    }

    /**
     * A minimal request. mainFrame false marks a part of the page, such as a sound file, whose
     * errors must not replace the page.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun pageEventsReachBothAnalyticsSdks() {
        openGame()
        val url = shadowOf(webView).lastLoadedUrl
        // Same URL for start and finish. Each must yield one event per SDK, with the URL under the
        // data key.
        compose.runOnUiThread {
            client.onPageStarted(webView, url, null)
            client.onPageFinished(webView, url)
        }
        compose.waitForIdle()
        for (sdk in listOf("AppMetrica", "AppsFlyer")) {
            assertTrue(SentEvents.contains(Triple(sdk, "onStarted", mapOf("data" to url))))
            assertTrue(SentEvents.contains(Triple(sdk, "onFinished", mapOf("data" to url))))
        }
    }

    @Test
    fun tgLinksGoToAnotherAppAndOtherLinksLoad() {
        openGame()
        compose.runOnUiThread {
            // true means the client handled the tg link itself by starting an ACTION_VIEW
            // activity. false leaves the ordinary link for the WebView to load.
            assertTrue(client.shouldOverrideUrlLoading(webView, request("tg://resolve?domain=slots")))
            assertFalse(client.shouldOverrideUrlLoading(webView, request("https://games.example/next")))
        }
        // The first activity started after launch must be the one the tg link opened, carrying the
        // link as its data.
        val started = shadowOf(compose.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("tg://resolve?domain=slots", started.dataString)
    }

    @Test
    fun failedHostLookupShowsNoInternetDialogWhoseRefreshReloadsWhenOnline() {
        openGame()
        // Offline first, so the main-frame error below shows the dialog and the first refresh
        // cannot reload.
        compose.activity.setOnline(false)
        val hostLookup = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "host lookup"
        }
        // A part of the page that fails leaves the page shown.
        compose.runOnUiThread { client.onReceivedError(webView, request("https://cdn.example/sound.mp3", mainFrame = false), hostLookup) }
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("REFRESH").fetchSemanticsNodes().isEmpty())

        // The page's own URL with mainFrame true, so this error counts as the page failing.
        compose.runOnUiThread { client.onReceivedError(webView, request(shadowOf(webView).lastLoadedUrl), hostLookup) }
        compose.waitForText("CHECK YOUR INTERNET CONNECTION")
        compose.onNodeWithText("REFRESH").performClick()
        compose.waitForText("CHECK YOUR INTERNET CONNECTION")
        // A refresh while offline rechecks the network and keeps the dialog, without calling
        // reload.
        assertEquals(0, shadowOf(webView).reloadInvocations)

        compose.activity.setOnline(true)
        compose.onNodeWithText("REFRESH").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithText("REFRESH").fetchSemanticsNodes().isEmpty() }
        // Exactly one reload, made by the refresh that found the network back.
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }
}
