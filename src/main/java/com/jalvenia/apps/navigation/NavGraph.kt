/*
 * Builds the navigation host: it starts at Splash, then sends a registered device to Lobby and any
 * other to Phone, then Access with the code. Lobby sends demo taps to Game, game taps to Page and
 * registration taps back to Phone. Each screen reads its arguments from the back stack entry by
 * the names below and gets an empty string when one is missing.
 */
package com.jalvenia.apps.navigation

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.jalvenia.apps.presentation.game.GameScreen
import com.jalvenia.apps.presentation.game.GameState
import com.jalvenia.apps.presentation.lobby.LobbyViewModel
import com.jalvenia.apps.presentation.page.PageScreen
import com.jalvenia.apps.presentation.registration.access.AccessScreen
import com.jalvenia.apps.presentation.registration.phone.PhoneScreen
import com.jalvenia.apps.presentation.splash.SplashScreen
import com.jalvenia.apps.presentation.theme.splash
import com.jalvenia.apps.presentation.view.GamesCarousel
import com.jalvenia.apps.presentation.view.NoInternetDialog
import com.jalvenia.apps.presentation.view.RegFrame

/**
 * Argument names; each one must match the placeholder in its route pattern and the getString key
 * that reads it.
 */
private const val CODE = "code"
private const val TYPE = "type"
private const val STATE = "state"
private const val URL = "url"

/**
 * The app's screens over the routes in Screen. Route arguments are URL-encoded, so a game URL
 * travels as one argument.
 */
@Composable
fun NavGraph(navController: NavHostController) {
    // Used by both the demo button on Phone and the demo taps in Lobby; encoding keeps a slash in
    // either value from splitting the route, since "a/b" travels as "a%2Fb".
    fun NavHostController.toGame(type: String, state: String) =
        navigate("${Screen.Game.route}/${Uri.encode(type)}/${Uri.encode(state)}")

    NavHost(navController = navController, startDestination = Screen.Splash.route) {
        composable(Screen.Splash.route) {
            SplashScreen(hiltViewModel()) { isRegistered ->
                navController.navigate(if (isRegistered) Screen.Lobby.route else Screen.Phone.route) {
                    // Removes Splash from the back stack, so Back from Lobby or Phone never
                    // returns to the splash.
                    popUpTo(Screen.Splash.route) { inclusive = true }
                }
            }
        }
        composable(Screen.Phone.route) {
            RegFrame {
                PhoneScreen(
                    viewModel = hiltViewModel(),
                    onReady = { verCode ->
                        navController.navigate("${Screen.Access.route}/${Uri.encode(verCode)}") {
                            // Stops a repeated onReady from stacking a second Access entry when
                            // Access is already on top.
                            launchSingleTop = true
                        }
                    },
                    onDemoClicked = { navController.toGame(GameState.DEMO, GameState.DEMO) }
                )
            }
        }
        composable("${Screen.Access.route}/{$CODE}") { entry ->
            RegFrame {
                // A missing code argument reaches AccessScreen as "" rather than null.
                AccessScreen(
                    savedCode = entry.arguments?.getString(CODE).orEmpty(),
                    viewModel = hiltViewModel(),
                    onReady = {
                        navController.navigate(Screen.Lobby.route) {
                            // Clears Phone and Access from the stack, so Back from Lobby does not
                            // reopen registration.
                            popUpTo(Screen.Phone.route) { inclusive = true }
                            launchSingleTop = true
                        }
                    }
                )
            }
        }
        composable(Screen.Lobby.route) {
            val viewModel: LobbyViewModel = hiltViewModel()
            // Keyed on Unit, so both checks run once when Lobby enters composition, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.checkRegistration()
                viewModel.checkInternet()
            }
            Box(Modifier.fillMaxSize().background(splash), contentAlignment = Alignment.Center) {
                GamesCarousel(
                    isAvailable = viewModel.available,
                    games = viewModel.games,
                    onDemoClick = { type, state -> navController.toGame(type, state) },
                    onGameClick = { url -> navController.navigate("${Screen.Page.route}/${Uri.encode(url)}") },
                    toRegistration = { navController.navigate(Screen.Phone.route) }
                )
            }
            // The dialog's retry runs the same two checks, internet first this time.
            if (!viewModel.isOnline) {
                NoInternetDialog {
                    viewModel.checkInternet()
                    viewModel.checkRegistration()
                }
            }
        }
        // Both the type and the state are required path segments; a demo from Phone sends
        // GameState.DEMO for each.
        composable("${Screen.Game.route}/{$TYPE}/{$STATE}") { entry ->
            GameScreen(
                gameType = entry.arguments?.getString(TYPE).orEmpty(),
                gameState = entry.arguments?.getString(STATE).orEmpty(),
                navigateBack = { navController.popBackStack() }
            )
        }
        // The argument named url reaches PageScreen as gameId, decoded back to the URL that
        // onGameClick received.
        composable("${Screen.Page.route}/{$URL}") { entry ->
            PageScreen(
                gameId = entry.arguments?.getString(URL).orEmpty(),
                viewModel = hiltViewModel(),
                backToLobby = { navController.popBackStack() }
            )
        }
    }
}
