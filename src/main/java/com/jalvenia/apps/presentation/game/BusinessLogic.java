package com.jalvenia.apps.presentation.game;

import com.jalvenia.apps.utils.Randomizer;

/**
 * The slot's rules, shared by both games.
 *
 * <p>Each reel shows three rows of the adapter's symbols, position p at the top; the middle row
 * (p + 1) is the pay line. A spin stops each reel at a position from 0 to 4: there the adapter
 * shows slot[p], slot[p + 1] and slot[p + 2], the same pictures as at p plus any offset that
 * leaves remainder 2 by comboNumber 7 (72, 142, 212), so the jump back after the spin is not seen.
 *
 * <p>A spin costs the bet, which also feeds the jackpot. Three equal symbols on the pay line pay
 * ten times the bet; three 777 pay the whole jackpot, which then starts again from its base.
 */
public class BusinessLogic {
    public static final int MIN_BET = 5;
    public static final int MAX_BET = 100;
    public static final int BET_STEP = 5;
    public static final int BASE_JACKPOT = 100000;
    public static final int WIN_FACTOR = 10;
    /**
     * Positions a reel can stop at.
     */
    public static final int STOPS = 5;
    /**
     * The symbol code of 777 (slot value 4).
     */
    public static final int JACKPOT_SYMBOL = 4;

    private int cash;
    private int bet = MIN_BET;
    private int jackpot = BASE_JACKPOT;
    private int win;
    private boolean isWinning;
    private final int[] positions = new int[3];

    public void setCash(int cash) {
        this.cash = cash;
    }

    public void setBet(int bet) {
        this.bet = Math.max(MIN_BET, Math.min(MAX_BET, bet));
    }

    public void setJackpot(int jackpot) {
        this.jackpot = jackpot;
    }

    public String getCash() {
        return String.valueOf(cash);
    }

    public String getBet() {
        return String.valueOf(bet);
    }

    public String getJackpot() {
        return String.valueOf(jackpot);
    }

    /**
     * What the last spin paid.
     */
    public String getWin() {
        return String.valueOf(win);
    }

    public boolean getIsWinning() {
        return isWinning;
    }

    public void setWinning(boolean winning) {
        isWinning = winning;
    }

    public void betUp() {
        setBet(bet + BET_STEP);
    }

    public void betDown() {
        setBet(bet - BET_STEP);
    }

    /**
     * Where reel 0, 1 or 2 stopped on the last spin.
     */
    public int getPosition(int reel) {
        return positions[reel];
    }

    /**
     * The symbol code on the pay line of a reel stopped at position.
     */
    public static int symbolAt(int position) {
        return position + 2;
    }

    /**
     * Plays one spin. A spin that the cash can't cover doesn't play: the reels keep their stops and
     * nothing is paid.
     */
    public void getSpinResults() {
        win = 0;
        isWinning = false;
        if (cash < bet) {
            return;
        }
        cash -= bet;
        jackpot += bet;
        for (int reel = 0; reel < positions.length; reel++) {
            positions[reel] = Randomizer.randomInt(STOPS);
        }
        int symbol = symbolAt(positions[0]);
        if (symbol == symbolAt(positions[1]) && symbol == symbolAt(positions[2])) {
            if (symbol == JACKPOT_SYMBOL) {
                win = jackpot;
                jackpot = BASE_JACKPOT;
            } else {
                win = bet * WIN_FACTOR;
            }
            cash += win;
            isWinning = true;
        }
    }
}
