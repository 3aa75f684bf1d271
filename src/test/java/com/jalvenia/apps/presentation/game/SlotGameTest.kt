/*
 * Launches GameActivity or CandyGameActivity through Robolectric with the game-state and game-type
 * extras. Each test drives the activity by clicking views and advancing the main looper.
 * spinsAndSaves plays one spin and checks the shown balance, bet and jackpot against the win toast
 * and the reel stops. It then checks that SharedPreferences and a second launch give the same
 * values back. Other tests cover player release on destroy, the settings toggles and the back
 * button.
 */
package com.jalvenia.apps.presentation.game

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalvenia.apps.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 5 and 6: both slots started as GameScreen starts them.
 */
@RunWith(RobolectricTestRunner::class)
class SlotGameTest {
    @Before
    fun sounds() {
        // ShadowMediaPlayer needs media info for every data source it prepares. This provider
        // answers any source with a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /**
     * CANDY launches CandyGameActivity and every other type launches GameActivity. The intent
     * names GameActivity, but buildActivity instantiates the class given as its first argument.
     * setup() takes the activity through resume.
     */
    private fun launch(type: String, state: String = GameState.REGULAR) =
        Robolectric.buildActivity(
            if (type == GameState.CANDY) CandyGameActivity::class.java else GameActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), GameActivity::class.java)
                .putExtra(GameState.GAME_STATE, state)
                .putExtra(GameState.GAME_TYPE, type)
        ).setup()

    /**
     * start keeps only the activity, while launch returns the controller so that a test can drive
     * the later lifecycle steps.
     */
    private fun start(type: String, state: String = GameState.REGULAR) = launch(type, state).get()

    private fun android.app.Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * These are the preferences the activities write. Keys carry the game type as a suffix, such
     * as coinsDEMO or musicDEMO.
     */
    private fun prefs() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences(GameActivity.PREFS_NAME, Context.MODE_PRIVATE)

    private fun spinsAndSaves(type: String) {
        val game = start(type)
        // A fresh game shows cash 1000, bet 5 and jackpot 100000.
        assertEquals(listOf("1000", "5", "100000"), listOf(game.text(R.id.balance_textview), game.text(R.id.bet_textview), game.text(R.id.jackpot_textview)))

        // The bet steps by 5: two ups take it from 5 to 10 to 15, and one down brings it back to
        // 10.
        game.requireViewById<View>(R.id.btn_bet_up).performClick()
        game.requireViewById<View>(R.id.btn_bet_up).performClick()
        game.requireViewById<View>(R.id.btn_bet_down).performClick()
        assertEquals("10", game.text(R.id.bet_textview))

        val spin = game.requireViewById<View>(R.id.spin_button)
        // No new spin while the last reel turns.
        val enabledWhileTurning = mutableListOf<Boolean>()
        // The listener records whether the spin button is enabled each time the last reel scrolls
        // while not idle.
        game.requireViewById<RecyclerView>(R.id.spinner3).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) enabledWhileTurning += spin.isEnabled
            }
        })
        spin.performClick()
        // Advancing the main looper by 10 seconds runs the delayed work, letting every reel finish
        // turning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The spin button was only ever seen disabled while turning, and it is enabled again once
        // the reels stop.
        assertEquals(setOf(false), enabledWhileTurning.toSet())
        assertTrue(spin.isEnabled)
        // The win is read from the latest toast's win_coins view. When no toast was shown, the
        // spin counts as a loss with a win of 0.
        val win = ShadowToast.getLatestToast()?.view?.requireViewById<TextView>(R.id.win_coins)?.text?.toString()?.toInt() ?: 0
        // Each reel shows three rows from its stop; the middle rows show equal symbols exactly when the spin won.
        val stops = listOf(R.id.spinner1, R.id.spinner2, R.id.spinner3)
            .map { (game.requireViewById<RecyclerView>(it).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() }
        assertTrue(stops.all { it in 0 until BusinessLogic.STOPS })
        // The spin is a win exactly when all three first visible positions are equal.
        assertEquals(win > 0, stops.distinct().size == 1)
        // For example, a losing spin shows 1000 - 10 + 0 = 990.
        assertEquals((1000 - 10 + win).toString(), game.text(R.id.balance_textview))
        // Three 777 pay the whole jackpot, which starts again from its base; any other spin feeds it.
        assertEquals(if (win > 10 * BusinessLogic.WIN_FACTOR) "100000" else "100010", game.text(R.id.jackpot_textview))
        // Balance and bet are stored as strings under coins<type> and bet<type>.
        assertEquals(game.text(R.id.balance_textview), prefs().getString("coins$type", null))
        assertEquals("10", prefs().getString("bet$type", null))

        // A second launch must read back the balance, bet and jackpot the first one saved.
        val again = start(type)
        assertEquals(game.text(R.id.balance_textview), again.text(R.id.balance_textview))
        assertEquals("10", again.text(R.id.bet_textview))
        assertEquals(game.text(R.id.jackpot_textview), again.text(R.id.jackpot_textview))
    }

    @Test
    fun demoSlotSpinsAndKeepsItsValues() = spinsAndSaves(GameState.DEMO)

    @Test
    fun candySlotSpinsAndKeepsItsValues() = spinsAndSaves(GameState.CANDY)

    @Test
    fun closingAGameReleasesItsPlayers() {
        for (type in listOf(GameState.DEMO, GameState.CANDY)) {
            val game = launch(type)
            // The two players are collected while the activity is alive so that their state can be
            // checked after destroy.
            val players = when (val activity = game.get()) {
                is CandyGameActivity -> listOf(activity.backgroundGameSound, activity.winToastSound)
                else -> (activity as GameActivity).let { listOf(it.backgroundGameSound, it.winToastSound) }
            }
            game.pause().stop().destroy()
            // END is the state a MediaPlayer reaches once it is released.
            players.forEach { assertEquals(ShadowMediaPlayer.State.END, shadowOf(it).state) }
        }
    }

    @Test
    fun settingsSwitchMusicAndSoundAndKeepThem() {
        val game = start(GameState.DEMO)
        game.requireViewById<View>(R.id.settings_button).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        // Each click switches its toggle off. The test reads with a default of 1, so a missing key
        // would fail the check just as a stored 1 would.
        dialog.requireViewById<AppCompatToggleButton>(R.id.music_toggle).performClick()
        dialog.requireViewById<AppCompatToggleButton>(R.id.sound_toggle).performClick()
        assertEquals(0, prefs().getInt("musicDEMO", 1))
        assertEquals(0, prefs().getInt("soundDEMO", 1))

        // A new activity's dialog must show both toggles unchecked, read from the stored 0 values.
        start(GameState.DEMO).requireViewById<View>(R.id.settings_button).performClick()
        val reopened = ShadowDialog.getLatestDialog()
        assertEquals(false, reopened.requireViewById<AppCompatToggleButton>(R.id.music_toggle).isChecked)
        assertEquals(false, reopened.requireViewById<AppCompatToggleButton>(R.id.sound_toggle).isChecked)
    }

    @Test
    fun backButtonIsHiddenOnlyInDemoState() {
        // In DEMO state the back button is INVISIBLE. In REGULAR state, clicking it finishes the
        // activity.
        assertEquals(View.INVISIBLE, start(GameState.DEMO, GameState.DEMO).requireViewById<View>(R.id.back_button).visibility)
        val regular = start(GameState.DEMO)
        regular.requireViewById<View>(R.id.back_button).performClick()
        assertEquals(true, regular.isFinishing)
    }
}
