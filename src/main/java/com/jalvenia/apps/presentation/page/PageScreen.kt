/*
 * Shows one game's page: a logo placeholder until the view model has a web view state, then the
 * game view. Events from the game view go back to the view model as actions. On first composition
 * the screen asks the view model to load the game by its id.
 */
package com.jalvenia.apps.presentation.page

import android.content.pm.ActivityInfo
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.painterResource

import com.jalvenia.apps.R
import com.jalvenia.apps.presentation.page.model.PageScreenAction
import com.jalvenia.apps.presentation.page.model.PageScreenState
import com.jalvenia.apps.presentation.page.view.GamePageScreen
import com.jalvenia.apps.presentation.utils.LockScreenOrientation

@Composable
fun PageScreen(
    gameId: String,
    viewModel: PageViewModel,
    backToLobby: () -> Unit,
) {
    // The orientation is left to follow the device sensor while this screen is shown.
    LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
    when (val screenState = viewModel.screenState) {
        is PageScreenState.Placeholder -> {
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = ""
            )
        }
        is PageScreenState.Game -> {
            GamePageScreen(
                state = screenState.webViewState,
                onClick = backToLobby
            ) {
                viewModel.conductAction(PageScreenAction.Event(it))
            }
        }
    }
    // Keyed on Unit, so the enter action runs once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.conductAction(PageScreenAction.EnterScreen(gameId))
    })
}
