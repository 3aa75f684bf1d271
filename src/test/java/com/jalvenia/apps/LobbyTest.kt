package com.jalvenia.apps

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.jalvenia.apps.main.MainActivity
import android.net.Uri
import android.webkit.WebView
import androidx.compose.ui.test.onNodeWithText
import com.appsflyer.AppsFlyerLib
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 4 and 7: a registered device lands in the lobby, which shows the backend's games; a card
 * opens the game's page with the stored user info as parameters.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyTest {
    private val backend = BackendRule(registeredPhone = BackendRule.PHONE)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun registeredLobbyShowsGamesAndOpensTheirPage() {
        compose.waitForText("LUCKY SEVENS")
        compose.onNodeWithText("LUCKY SEVENS").performClick()
        compose.waitUntil(15_000) { compose.activity.window.decorView.tree().any { it is WebView } }
        compose.waitForIdle()
        val webView = compose.activity.window.decorView.tree().filterIsInstance<WebView>().single()
        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals(backend.backend.baseUrl() + "game/lucky-sevens", url.buildUpon().clearQuery().build().toString())
        assertEquals(BackendRule.PHONE, url.getQueryParameter("phoneNumber"))
        assertEquals(BackendRule.ANDROID_ID, url.getQueryParameter("deviceId"))
        assertEquals(AppsFlyerLib.getInstance().getAppsFlyerUID(compose.activity), url.getQueryParameter("appsflyerId"))
    }
}
