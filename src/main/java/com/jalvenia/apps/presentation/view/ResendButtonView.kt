/*
 * Shows a resend-code button that stays disabled during a 60-second countdown and shows the
 * seconds left in its label, then enables with a resend label. The remembered timer's ticks write
 * into time and its finish clears isCounting, and both recompose the label. Clicking restarts that
 * same timer, disables the button again and calls onRetryClicked.
 */
package com.jalvenia.apps.presentation.view

import android.os.CountDownTimer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalvenia.apps.R

import java.util.Locale

@Composable
fun ResendButtonView(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    onRetryClicked: () -> Unit,
) {
    val time = remember {
        // Starts at 60000 ms, so until the first tick arrives the label reads 00:60.
        mutableStateOf(60 * 1000.toLong())
    }
    val isCounting = remember {
        mutableStateOf(true)
    }
    // Ticks once per second. Each tick writes millisUntilFinished into time, which recomposes the
    // label. Remembered, so a restart and the cancel on leaving reach the same timer.
    val timer = remember { object : CountDownTimer(60 * 1000.toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            time.value = millisUntilFinished

        }

        override fun onFinish() {
            isCounting.value = false
        }
    } }
    val text =
        if (isCounting.value)
            // Integer division floors the seconds, and a zero is added below ten: 9500 ms becomes
            // 9 and shows "00:09", while 12000 ms shows "00:12".
            if (time.value / 1000 >= 10)
                (stringResource(R.string.resend_code_timer) + " " + "00:${time.value / 1000}").uppercase(
                    Locale.ROOT
                )
            else (stringResource(R.string.resend_code_timer) + " " + "00:0${time.value / 1000}").uppercase(
                Locale.ROOT
            )
        else stringResource(R.string.resend_code).uppercase(Locale.ROOT)
    // Enabled only once onFinish has set isCounting to false.
    MainButton(
        modifier = modifier,
        mode = Mode.Resend,
        isLoading = isLoading,
        enabled = isCounting.value.not(),
        onClick = {
            timer.start()
            isCounting.value = true
            onRetryClicked.invoke()
        }
    ) {
        OutlineText(
            modifier = Modifier.padding(bottom = 4.dp),
            text = text,
            fontSize = 20.sp,
            mode = OutlineTextMode.Button()
        )
    }
    // Start the countdown on first composition and stop it when leaving the composition
    DisposableEffect("key") {
        timer.start()
        onDispose { timer.cancel() }
    }
}
