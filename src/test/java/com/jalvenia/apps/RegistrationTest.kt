package com.jalvenia.apps

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.jalvenia.apps.data.repo.StoreRepository
import com.jalvenia.apps.main.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 2 and 3: the phone number sends a code; the code registers the device.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val backend = BackendRule()
    private val compose = appComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private val store: StoreRepository
        get() = ViewModelProvider(compose.activity)[MainViewModel::class.java].storeRepository

    private fun sendPhone(digits: String) {
        compose.waitForText("START PLAY")
        compose.onNode(hasSetTextAction()).performTextInput(digits)
        compose.onNodeWithText("START PLAY").performClick()
    }

    private fun enterCode(code: String) {
        compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 4 }
        val cells = compose.onAllNodes(hasSetTextAction())
        repeat(4) { cells[it].performTextClearance() }
        code.forEachIndexed { i, digit -> cells[i].performTextInput(digit.toString()) }
    }

    @Test
    fun validNumberSendsCodeAndTheCodeRegisters() {
        sendPhone("2015550123")
        compose.waitForText("RESEND IN", substring = true)
        val code = backend.backend.codeSentTo(BackendRule.PHONE)
        assertEquals(4, code.length)
        runBlocking {
            assertEquals(BackendRule.PHONE, store.read("phoneNumber"))
            assertEquals(code, store.read("verCode"))
        }

        enterCode(code)
        compose.waitForText("LUCKY SEVENS")
        runBlocking { assertEquals("registered", store.read("status")) }
    }
}
