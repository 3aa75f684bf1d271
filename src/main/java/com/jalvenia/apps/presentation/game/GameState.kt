package com.jalvenia.apps.presentation.game

/**
 *
 * DEMO - The demo mode of gameplay.
 * REGISTERED - Indicates that the user has registered.
 * REGULAR - The standard mode of gameplay.
 * GAME_STATE -  A key used to pass the state of the game between activities or screens.
 * GAME_TYPE - A key used to pass the type of game being played between components.
 *
 * */

class GameState {
    /**
     * GAME_TYPE and GAME_STATE are Intent extra keys; DEMO and CANDY are the GAME_TYPE values
     * GameScreen switches on.
     */
    companion object {
        const val REGISTERED: String = "REGISTERED" // Indicates that the user is registered
        const val GAME_TYPE: String = "GAME_TYPE" // Constant for passing game type
        const val GAME_STATE: String = "GAME_STATE" // Constant for passing game state
        const val DEMO: String = "DEMO" // Indicates the demo version of the game
        const val REGULAR: String = "REGULAR" // Indicates the regular version of the game
        /**
         * Selects CandyGameActivity in GameScreen.
         */
        const val CANDY: String = "CANDY"
    }
}
