/*
 * Supplies drawable resource IDs of slot symbols; only the type "demo" is recognised, and any
 * other type yields an empty list or 0.
 */
package com.jalvenia.apps.domain

import com.jalvenia.apps.R
import com.jalvenia.apps.utils.Randomizer

import javax.inject.Inject

internal class FetchGameIconsUseCaseImpl @Inject constructor() : FetchGameIconsUseCase {
    private val demoList = listOf(
        R.drawable.cherry_game,
        R.drawable.bar_game,
        R.drawable.coin_game,
        R.drawable.crown_game,
        R.drawable.jackpot_777_game,
        R.drawable.lemon_game,
        R.drawable.symbol_game,
        R.drawable.watermelon_game,
        R.drawable.wild_game
    )

    override fun provideAllIcons(type: String): List<Int> =
        if (type == "demo") demoList else emptyList()

    /**
     * For "demo", returns the entry at the index Randomizer gives for a bound of the list size,
     * nine; otherwise 0, which is never a real resource ID.
     */
    override fun provideRandomIcon(type: String): Int =
        if (type == "demo") demoList[Randomizer.randomInt(until = demoList.size)]
        else 0
}
