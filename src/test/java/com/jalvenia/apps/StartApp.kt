package com.jalvenia.apps

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.jalvenia.apps.main.MainActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): runs the backend stand-in on loopback, launches MainActivity in
 * Robolectric pointed at it, lets the splash finish and prints the texts the screen then shows.
 * Not part of the test run (the name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun start() {
        val texts = SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)
        compose.waitUntil(20_000) { compose.onAllNodes(texts).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        println("Backend stand-in: ${backend.backend.baseUrl()}")
        println("The app shows:")
        compose.onAllNodes(texts).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text] }
            .map { it.text }
            .distinct()
            .forEach { println("  $it") }
    }
}
