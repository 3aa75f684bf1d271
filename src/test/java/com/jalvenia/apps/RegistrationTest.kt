/*
 * Robolectric tests of phone entry and code entry against a local backend where nothing is
 * registered. Helpers drive the screens through Compose nodes that accept text: the phone screen
 * has one, and the code screen has four cells. Results are read back from the store repository of
 * the activity's MainViewModel, from the code the backend recorded as sent, and from Robolectric's
 * toast and notification shadows. Numbers are typed without their leading 1, and the app is
 * expected to store BackendRule.PHONE, which has it.
 */
package com.jalvenia.apps

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.jalvenia.apps.main.MainActivity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.jalvenia.apps.data.repo.StoreRepository
import com.jalvenia.apps.main.MainViewModel
import com.jalvenia.apps.presentation.registration.phone.PhoneScreenViewModel
import com.jalvenia.apps.presentation.registration.phone.model.PhoneScreenAction
import com.jalvenia.apps.presentation.registration.phone.model.PhoneScreenState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 2 and 3: a phone number sends a code, and the code registers the device.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * A getter, so it asks the current activity's view model store each time, including after a
     * recreate.
     */
    private val store: StoreRepository
        get() = ViewModelProvider(compose.activity)[MainViewModel::class.java].storeRepository

    /**
     * store.read suspends. runBlocking lets assertions call it directly, and it yields null for a
     * key that was never written.
     */
    private fun read(key: String) = runBlocking { store.read(key) }

    private fun sendPhone(digits: String) {
        compose.waitForText("START PLAY")
        // The phone screen has just one node that takes text, so onNode finds it without
        // ambiguity.
        compose.onNode(hasSetTextAction()).performTextInput(digits)
        compose.onNodeWithText("START PLAY").performClick()
    }

    /**
     * On the code screen these are the four cells, in order, so index i is digit i.
     */
    private fun cells() = compose.onAllNodes(hasSetTextAction())

    private fun enterCode(code: String) {
        // RESEND IN appears only on the code screen and is followed by the countdown, hence the
        // substring match.
        compose.waitForText("RESEND IN", substring = true)
        // Clearing all four cells first makes the entry independent of what they held, then each
        // digit goes into its own cell by index.
        repeat(4) { cells()[it].performTextClearance() }
        code.forEachIndexed { i, digit -> cells()[i].performTextInput(digit.toString()) }
    }

    @Test
    fun validNumberSendsCodeAndTheCodeRegisters() {
        sendPhone("2015550123")
        compose.waitForText("RESEND IN", substring = true)
        val code = backend.backend.codeSentTo(BackendRule.PHONE)
        // Four characters, as the app's codes are.
        assertEquals(4, code.length)
        // The number, with its leading 1 added, and the code sent are both stored before the code
        // is typed.
        assertEquals(BackendRule.PHONE, read("phoneNumber"))
        assertEquals(code, read("verCode"))

        enterCode(code)
        // A lobby game title showing means registration finished.
        compose.waitForText("LUCKY SEVENS")
        assertEquals("registered", read("status"))
    }

    @Test
    fun typedNumberStaysWhenTheScreenIsRecreated() {
        compose.waitForText("START PLAY")
        compose.onNode(hasSetTextAction()).performTextInput("2015550123")
        // recreate destroys and rebuilds the activity, and the typed digits must still be in the
        // field afterwards.
        compose.activityRule.scenario.recreate()
        compose.waitForText("START PLAY")
        compose.onNode(hasSetTextAction()).assert(hasText("2015550123"))
    }

    @Test
    fun sendTheBackendRefusesToastsAndEndsLoading() {
        compose.waitForText("START PLAY")
        // The phone screen's view model as the app builds it; the backend refuses so short a number.
        val viewModel = ViewModelProvider(compose.activity)[PhoneScreenViewModel::class.java]
        // Sent through the view model rather than the field, because the screen itself rejects a
        // number this short before sending it.
        viewModel.conductAction(PhoneScreenAction.SendPhoneClicked("12"))
        // The state is read on the idle UI thread. Any state other than Loading ends the wait, and
        // the next line then requires Error.
        compose.waitUntil(15_000) { compose.runOnIdle { viewModel.state } !is PhoneScreenState.Loading }
        assertTrue(viewModel.state is PhoneScreenState.Error)
        assertEquals("Something went wrong, try again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun invalidNumberSendsNothing() {
        // Too short for the screen's own check: nothing is stored and the button stays enabled.
        sendPhone("123")
        compose.waitForIdle()
        compose.onNodeWithText("START PLAY").assertIsEnabled()
        assertNull(read("phoneNumber"))
    }

    @Test
    fun testNumberGoesOnWithFixedCodeAndNoBackend() {
        // This number is handled locally. The fixed code 0000 registers it, and the backend
        // records no code for it, with or without the 1 in front.
        sendPhone("999555666")
        enterCode("0000")
        compose.waitForText("DEMO SLOT")
        assertNull(backend.backend.codeSentTo("999555666"))
        assertNull(backend.backend.codeSentTo("1999555666"))
        assertEquals("registered", read("status"))
    }

    @Test
    fun unreachableBackendToastsAndLeavesPhoneScreenUsable() {
        compose.waitForText("START PLAY")
        // Stopping the backend after the screen is up makes the send fail when it tries to
        // connect.
        backend.backend.stop()
        sendPhone("2015550123")
        // Any toast counts, since its text is not checked here.
        compose.waitUntil(15_000) { compose.runOnIdle { ShadowToast.getTextOfLatestToast() } != null }
        compose.onNodeWithText("START PLAY").assertIsEnabled()
    }

    @Test
    fun wrongCodeClearsCellsAndDoesNotRegister() {
        sendPhone("2015550123")
        compose.waitForText("RESEND IN", substring = true)
        val code = backend.backend.codeSentTo(BackendRule.PHONE)
        // Picks a code that cannot equal the one sent: 1111 when the real code is 9999, 9999
        // otherwise.
        enterCode(if (code == "9999") "1111" else "9999")
        assertEquals("error, try again", ShadowToast.getTextOfLatestToast())
        // A refused code empties all four cells.
        repeat(4) { cells()[it].assertTextEquals("") }
        assertNotEquals("registered", read("status"))
    }

    @Test
    fun oneBackspaceClearsOneCell() {
        sendPhone("2015550123")
        enterCode("12")
        // The field's own key handling takes the key down; the key up clears the cell before.
        cells()[2].requestFocus().performKeyInput { pressKey(Key.Backspace) }
        // After 12 is typed, cell 2 is empty, so one backspace there removes only the 2 in cell 1
        // and leaves cell 0.
        cells()[0].assertTextEquals("1")
        cells()[1].assertTextEquals("")
    }

    @Test
    fun refusedCodeKeepsAccessScreen() {
        sendPhone("2015550123")
        compose.waitForText("RESEND IN", substring = true)
        val code = backend.backend.codeSentTo(BackendRule.PHONE)
        // A newer code sent to the phone makes the backend refuse the one this screen holds.
        backend.sendCode(BackendRule.PHONE, if (code == "4321") "1234" else "4321")
        enterCode(code)
        // The screen stays on code entry after the refusal.
        compose.waitForText("RESEND IN", substring = true)
        assertNotEquals("registered", read("status"))
    }

    @Test
    fun resendAfterCountdownShowsCodeNotification() {
        sendPhone("2015550123")
        compose.waitForText("RESEND IN", substring = true)
        // Runs the main looper's delayed tasks for 61 seconds, enough for the countdown to end and
        // RESEND CODE to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        compose.waitForText("RESEND CODE")
        compose.onNodeWithText("RESEND CODE").performClick()
        compose.waitForIdle()
        val notifications = compose.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // singleOrNull yields null when none or several were posted, so exactly one must be
        // showing.
        val shown = shadowOf(notifications).allNotifications.singleOrNull()
        assertNotNull(shown)
        // Its text must be the latest code the backend recorded, which is the resent one.
        assertEquals(backend.backend.codeSentTo(BackendRule.PHONE), shadowOf(shown).contentText)
    }
}
