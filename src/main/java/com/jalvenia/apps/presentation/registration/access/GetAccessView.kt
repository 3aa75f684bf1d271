/*
 * Lays out the registration code-entry screen: an SMS info block, a caller-supplied code input and
 * a resend button stacked in a centered column, then hides the system bars once. The caller owns
 * the input composable and the loading and retry state, and this view only places them.
 */
package com.jalvenia.apps.presentation.registration.access

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jalvenia.apps.presentation.view.InsertCodeView
import com.jalvenia.apps.presentation.view.ResendButtonView
import com.jalvenia.apps.presentation.view.SmsInfoView
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun GetAccessView(
    modifier: Modifier = Modifier,
    onRetryClicked: () -> Unit,
    inputCode: @Composable () -> Unit,
    loading: Boolean,
    error: Boolean

) {
    // The remembered controller is kept across recompositions so the effect below acts on the same
    // instance.
    val systemUiController = rememberSystemUiController()
    Box(contentAlignment = Alignment.Center) {
        // With fillMaxSize and SpaceEvenly, the three children get equal gaps inside 40dp side and
        // 20dp vertical padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 40.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SmsInfoView()
            inputCode()
            // The loading flag and retry callback are passed straight through to the resend
            // button.
            ResendButtonView(Modifier, loading, onRetryClicked)
        }
    }
    // Keyed on Unit, this runs only once when the view enters composition, not on recomposition,
    // and nothing here shows the bars again afterwards.
    LaunchedEffect(Unit) {
        systemUiController.isSystemBarsVisible = false
    }
}

@Preview
@Composable
fun GetAccess_Preview() {
    // The preview uses an empty code list and no-op callbacks, so it renders without any live
    // state.
    GetAccessView(
        onRetryClicked = {},
        inputCode = { InsertCodeView(Modifier, emptyList(), {}, {}) },
        loading = false,
        error = false
    )
}
