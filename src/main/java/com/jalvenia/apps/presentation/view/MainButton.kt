/*
 * Draws a button with a fixed size of 240 by 80 dp. Its background image depends on whether the
 * mode is send or resend. A LoadingButton on top receives the loading, enabled, click and content
 * arguments.
 */
package com.jalvenia.apps.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalvenia.apps.R

@Composable
fun MainButton(
    modifier: Modifier = Modifier,
    mode: Mode = Mode.Send,
    isLoading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The when covers both Mode values, so adding a new value needs a matching branch here.
    val imageRes = when (mode) {
        Mode.Send -> R.drawable.main_btn
        Mode.Resend -> R.drawable.resend_btn
    }

    Box(
        modifier = Modifier.size(width = 240.dp, height = 80.dp),
        contentAlignment = Alignment.Center
    ) {
        // The Image is drawn before the LoadingButton, so the LoadingButton sits on top of it. The
        // caller's modifier goes to this image, not to the outer Box.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        LoadingButton(
            loading = isLoading,
            enabled = enabled,
            onClick = { onClick() },
            modifier = Modifier.fillMaxSize(),
            indicatorSpacing = 10.dp,
            content = content
        )
    }
}
