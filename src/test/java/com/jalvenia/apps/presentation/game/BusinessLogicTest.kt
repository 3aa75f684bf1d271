/*
 * Tests BusinessLogic directly on the JVM. A helper sets cash, bet and the base jackpot, and each
 * test spins and checks cash, win, jackpot, bet bounds or reel positions. Spin outcomes are
 * random, so the tests repeat spins or loop until a case shows up instead of fixing a result.
 */
package com.jalvenia.apps.presentation.game

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The slot rules that both games play by.
 */
class BusinessLogicTest {
    private fun logic(cash: Int, bet: Int = BusinessLogic.MIN_BET) = BusinessLogic().apply {
        setCash(cash)
        setBet(bet)
        setJackpot(BusinessLogic.BASE_JACKPOT)
    }

    /**
     * Gives the symbol each of the three reels stops on, read from that reel's position.
     */
    private fun BusinessLogic.symbols() = (0..2).map { BusinessLogic.symbolAt(getPosition(it)) }

    @Test
    fun eachSpinTakesTheBetAndPaysThreeEqualSymbols() {
        val game = logic(cash = 1_000_000, bet = 20)
        var wins = 0
        var losses = 0
        repeat(2000) {
            val cash = game.cash.toInt()
            val jackpot = game.jackpot.toInt()
            game.getSpinResults()
            val symbols = game.symbols()
            // A spin pays nothing unless all three symbols match. Three jackpot symbols pay the
            // jackpot as it stood before the spin plus the bet; with a jackpot of J and a bet of
            // 20 that is J + 20. Any other triple pays 20 × WIN_FACTOR.
            val expected = when {
                symbols.distinct().size > 1 -> 0
                symbols[0] == BusinessLogic.JACKPOT_SYMBOL -> jackpot + 20
                else -> 20 * BusinessLogic.WIN_FACTOR
            }
            assertEquals(expected.toString(), game.win)
            assertEquals(expected > 0, game.isWinning)
            // Every spin takes the bet from cash and adds the win.
            assertEquals(cash - 20 + expected, game.cash.toInt())
            if (expected == 0) losses++ else wins++
        }
        // Over 2000 spins, both winning and losing spins must occur.
        assertTrue(wins > 0 && losses > 0)
    }

    @Test
    fun threeSevensPayTheJackpotWhichStartsAgain() {
        val game = logic(cash = 100_000)
        // The loop ends on three jackpot symbols, or once cash can no longer cover MIN_BET.
        // Starting from 100,000 leaves room for many spins.
        do {
            game.getSpinResults()
        } while (game.symbols() != List(3) { BusinessLogic.JACKPOT_SYMBOL } && game.cash.toInt() >= BusinessLogic.MIN_BET)
        // Paying the jackpot resets it to BASE_JACKPOT. The win is the grown jackpot plus the bet,
        // so it exceeds the base.
        assertEquals(BusinessLogic.BASE_JACKPOT.toString(), game.jackpot)
        assertTrue(game.win.toInt() > BusinessLogic.BASE_JACKPOT)
    }

    @Test
    fun betStaysWithinItsBounds() {
        val game = logic(cash = 1000)
        // betDown at MIN_BET stays at MIN_BET, and 100 calls to betUp stop at MAX_BET.
        game.betDown()
        assertEquals(BusinessLogic.MIN_BET.toString(), game.bet)
        repeat(100) { game.betUp() }
        assertEquals(BusinessLogic.MAX_BET.toString(), game.bet)
    }

    @Test
    fun spinTheCashCannotCoverDoesNotPlay() {
        // A spin that 3 coins cannot cover is refused: cash, win and jackpot stay as they were, so
        // the jackpot is not fed.
        val game = logic(cash = 3)
        game.getSpinResults()
        assertEquals("3", game.cash)
        assertEquals("0", game.win)
        assertFalse(game.isWinning)
        assertEquals(BusinessLogic.BASE_JACKPOT.toString(), game.jackpot)
    }

    @Test
    fun reelsStopWithinTheirStops() {
        val game = logic(cash = 1_000_000)
        repeat(200) {
            game.getSpinResults()
            for (reel in 0..2) {
                assertTrue(game.getPosition(reel) in 0 until BusinessLogic.STOPS)
            }
        }
    }
}
