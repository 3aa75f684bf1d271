package com.jalvenia.apps

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.jalvenia.apps.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 1: the launcher starts the app; after the splash a new device is on the phone screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun newDeviceLandsOnPhoneScreen() {
        compose.waitForText("START PLAY")
    }
}
