/*
 * Shows the access screen from the view model's state. While the state is Display, it renders
 * GetAccessView with a retry action and a code-entry view whose success sends Confirm with the
 * entered code. Once the state is Ready, it calls onReady. On first composition it sends
 * EnterScreen with savedCode, so the view model gets the saved code before any user action.
 */
package com.jalvenia.apps.presentation.registration.access

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import com.jalvenia.apps.presentation.registration.access.model.AccessScreenAction
import com.jalvenia.apps.presentation.registration.access.model.AccessScreenState
import com.jalvenia.apps.presentation.view.InsertCodeView

@Composable
fun AccessScreen(
    savedCode: String,
    modifier: Modifier = Modifier,
    viewModel: AccessScreenViewModel,
    onReady: () -> Unit
) {
    // Back navigation is blocked on this screen
    BackHandler(true) {}
    when (val state = viewModel.state) {
        is AccessScreenState.Ready -> {
            // Called once when the state becomes Ready, not on each recomposition.
            LaunchedEffect(state) { onReady() }
        }

        is AccessScreenState.Display -> {
            GetAccessView(
                modifier,
                { viewModel.conductAction(AccessScreenAction.Retry) },
                {
                    // An empty trailing lambda is passed, so that callback does nothing here.
                    InsertCodeView(modifier = modifier, savedCodesList = state.savedCodesList, onSuccess = { code ->
                        viewModel.conductAction(
                            AccessScreenAction.Confirm(code)
                        )
                    }) {
                    }
                },
                state.isLoading,
                state.isError
            )
        }
    }
    // Keyed on Unit, so EnterScreen is sent once each time the screen enters composition, not
    // again when state changes cause recomposition.
    LaunchedEffect(Unit) {
        viewModel.conductAction(AccessScreenAction.EnterScreen(savedCode))
    }
}
