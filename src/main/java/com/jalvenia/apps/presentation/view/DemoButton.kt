/*
 * Draws a fixed 200 by 60 dp button. A stretched image fills the box and outlined demo text sits
 * centred on top. A tap anywhere in the box calls the given callback.
 */
package com.jalvenia.apps.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvenia.apps.R

/**
 * Opens the demo slot without registration.
 */
@Composable
fun DemoButton(onButtonClicked: () -> Unit) {
    Box(
        modifier = Modifier
            .size(width = 200.dp, height = 60.dp)
            .clickable { onButtonClicked() },
        contentAlignment = Alignment.Center
    ) {
        // FillBounds stretches the drawable to the box without keeping its aspect ratio. A null
        // description keeps the image out of accessibility, so the text drawn after it carries the
        // label.
        Image(
            painter = painterResource(id = R.drawable.demo_btn),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Drawn second in the Box, so it sits over the image.
        OutlineText(
            text = stringResource(id = R.string.demo),
            fontSize = 22.sp,
            mode = OutlineTextMode.Button()
        )
    }
}
