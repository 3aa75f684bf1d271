package com.jalvenia.apps.presentation.registration.phone

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import com.jalvenia.apps.presentation.registration.phone.model.PhoneScreenAction
import com.jalvenia.apps.presentation.registration.phone.model.PhoneScreenState

@Composable
fun PhoneScreen(
    modifier: Modifier = Modifier,
    viewModel: PhoneScreenViewModel,
    onReady: (String) -> Unit,
    onDemoClicked: () -> Unit,
) {

    // The empty handler swallows back presses, so back does nothing here.
    BackHandler(enabled = true) {}

    val state = viewModel.state

    if (state is PhoneScreenState.Ready) {
        // Called once for each Ready state, not on every recomposition.
        LaunchedEffect(state) { onReady(state.verCode) }
    } else {
        SendCodeView(modifier,
            state is PhoneScreenState.Loading,
            onDemoClicked) {
            viewModel.conductAction(PhoneScreenAction.SendPhoneClicked(it))
        }
    }

    // Sent once, on entry, so that the stored number's Display cannot replace a Ready state before
    // it is shown.
    LaunchedEffect(key1 = Unit) {
        viewModel.conductAction(PhoneScreenAction.EnterScreen)
    }
}
