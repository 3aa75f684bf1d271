package com.jalvenia.apps.utils

import kotlin.random.Random

/**
 * The app's one source of chance (game icons, verification codes, slot results).
 */
object Randomizer {
    /**
     * A number from 0 up to, not including, until.
     */
    @JvmStatic
    fun randomInt(until: Int): Int = Random.nextInt(until)
}
