package com.jalvenia.apps.utils

/**
 * Verification codes: four digits, leading zeros kept, as InsertCodeView's four cells expect.
 */
object CodeGenerator {
    fun generate(): String = "%04d".format(Randomizer.randomInt(until = 10_000))
}
