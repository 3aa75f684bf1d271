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
        // Called during composition, so it repeats on every recomposition while Ready.
        onReady(state.verCode)
    } else {
        SendCodeView(modifier,
            state is PhoneScreenState.Loading,
            onDemoClicked) {
            viewModel.conductAction(PhoneScreenAction.SendPhoneClicked(it))
        }
    }

    // EnterScreen is sent again whenever the state instance changes, not only on first entry.
    LaunchedEffect(key1 = viewModel.state) {
        viewModel.conductAction(PhoneScreenAction.EnterScreen)
    }
}
