/*
 * Robolectric tests of the lobby against a local backend that already has this device registered.
 * The rule chain starts the backend before the activity launches, so the app's first requests
 * reach it. Tests drive the real MainActivity through Compose nodes and read the page URL from the
 * WebView's Robolectric shadow. The last test replaces the content with GamesCarousel alone to
 * check the unregistered card actions.
 */
package com.jalvenia.apps

import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.appsflyer.AppsFlyerLib
import com.jalvenia.apps.main.MainActivity
import com.jalvenia.apps.presentation.view.GamesCarousel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 4 and 7: a registered device lands in the lobby, which shows the backend's games; a card
 * opens the game's page with the stored user info as parameters, and back returns to the lobby.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyTest {
    /**
     * before() registers this device with the backend for PHONE, so the app is expected to open
     * straight on the lobby.
     */
    private val backend = BackendRule(registeredPhone = BackendRule.PHONE)
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun registeredLobbyShowsGamesAndOpensTheirPage() {
        // The query is checked parameter by parameter, and the rest of the URL is compared with
        // the query cleared, because the stored user info is appended after the game path.
        val url = Uri.parse(shadowOf(compose.openGame("LUCKY SEVENS")).lastLoadedUrl)
        assertEquals(backend.backend.baseUrl() + "game/lucky-sevens", url.buildUpon().clearQuery().build().toString())
        assertEquals(BackendRule.PHONE, url.getQueryParameter("phoneNumber"))
        assertEquals(BackendRule.ANDROID_ID, url.getQueryParameter("deviceId"))
        // The AppsFlyer id comes from the SDK at run time, so the expected value is read from it
        // rather than written here.
        assertEquals(AppsFlyerLib.getInstance().getAppsFlyerUID(compose.activity), url.getQueryParameter("appsflyerId"))

        compose.onNodeWithText("BACK TO LOBBY").performClick()
        compose.waitForText("LUCKY SEVENS")
    }

    @Test
    fun offlineLobbyShowsNoInternetDialogWhoseRefreshRechecks() {
        compose.openGame("LUCKY SEVENS")
        // Offline is set only after the page has loaded, so it is the return to the lobby that
        // meets no network.
        compose.activity.setOnline(false)
        compose.onNodeWithText("BACK TO LOBBY").performClick()
        compose.waitForText("CHECK YOUR INTERNET CONNECTION")

        // A refresh while still offline must leave the dialog up.
        compose.onNodeWithText("REFRESH").performClick()
        compose.waitForText("CHECK YOUR INTERNET CONNECTION")

        compose.activity.setOnline(true)
        compose.onNodeWithText("REFRESH").performClick()
        // Waiting for REFRESH to vanish shows the dialog closed before the games are looked for
        // again.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("REFRESH").fetchSemanticsNodes().isEmpty() }
        compose.waitForText("LUCKY SEVENS")
    }

    @Test
    fun unregisteredCarouselSendsDemoToTheDemoSlotAndTheRestToRegistration() {
        val demo = mutableListOf<Pair<String, String>>()
        var registrations = 0
        // isAvailable false is the unregistered case. onGameClick throws, so any route to a game
        // fails the test.
        compose.activity.setContent {
            GamesCarousel(
                isAvailable = false,
                onDemoClick = { type, state -> demo += type to state },
                onGameClick = { throw AssertionError("no game without registration") },
                toRegistration = { registrations++ }
            )
        }
        compose.onNodeWithText("DEMO SLOT").performClick()
        assertEquals(listOf("DEMO" to "REGULAR"), demo)
        compose.onAllNodesWithText("REGISTER TO PLAY").onFirst().performClick()
        // Two different cards each add one registration, and the demo list keeps its single entry.
        compose.onAllNodesWithText("REGISTER TO PLAY")[1].performClick()
        assertEquals(2, registrations)
        assertEquals(1, demo.size)
    }
}
