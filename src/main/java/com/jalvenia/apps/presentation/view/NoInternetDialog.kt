/*
 * Shows a modal dialog that asks the user to check their internet connection and offers a refresh
 * button. NoInternetDialog wraps NoInternetDialogUI in a Dialog and passes its confirm callback
 * through. The dialog does not close itself, so the caller must stop showing it, for example after
 * onConfirm.
 */
package com.jalvenia.apps.presentation.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.jalvenia.apps.R
import com.jalvenia.apps.presentation.theme.input
import com.jalvenia.apps.presentation.theme.onInput

@Composable
fun NoInternetDialog(
    onDismiss: (()->Unit)? = null,
    onConfirm: () -> Unit
) {
    // Back press and outside taps are turned off, so neither gesture asks to dismiss; onDismiss
    // may be null and is then skipped.
    Dialog(onDismissRequest = { onDismiss?.invoke() },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        NoInternetDialogUI(onConfirm = { onConfirm() })
    }
}

@Composable
fun NoInternetDialogUI(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit
) {
    // The card has a fixed 300 by 200 dp size, so long translated text must fit inside it.
    Card(
        modifier = modifier.size(300.dp, 200.dp),
        colors = CardDefaults.cardColors(
            containerColor = input
        ),
        border = BorderStroke(3.dp, onInput)
    ){
        // SpaceEvenly leaves equal gaps above, between and below the title and the button.
        Column(modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally) {
            OutlineText(text = stringResource(R.string.check_internet_connection),
                fontSize = 18.sp, mode = OutlineTextMode.Title())
            // Because clickable comes before the size modifiers, the whole area, 90% of the width
            // and 72 dp tall, responds to taps.
            Box(modifier = modifier
                .clickable { onConfirm() }
                .fillMaxWidth(0.9f)
                .height(72.dp),
                contentAlignment = Alignment.Center){
                // The frame image is decorative, so it has no description; the label drawn after
                // it sits on top.
                Image(painter = painterResource(R.drawable.refresh_btn_frame),
                    contentDescription = null)
                OutlineText(text = stringResource(R.string.refresh),
                    fontSize = 22.sp, mode = OutlineTextMode.Title())
            }
        }
    }
}
