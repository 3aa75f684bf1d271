/*
 * Closed set of navigation destinations, each object carrying its route string; because the class
 * is sealed, every destination is listed here.
 */
package com.jalvenia.apps.navigation

sealed class Screen(val route: String) {
    object Splash : Screen("splash_screen")
    object Tutorial : Screen("tutorial_screen")
    object Phone : Screen("phone_screen")
    object Access : Screen("access_screen")
    object Lobby : Screen("lobby_screen")
    object Game : Screen("game_screen")
    object Page : Screen("page_screen")
}
