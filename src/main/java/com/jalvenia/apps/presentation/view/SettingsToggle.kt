/*
 * Draws a 50 by 20 dp image toggle that flips its own on/off state when tapped and reports each
 * new value to the caller; a preview shows it switched on.
 */
package com.jalvenia.apps.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jalvenia.apps.R

@Composable
fun SettingsToggle(
    onCheckedChange: (Boolean) -> Unit,
    painterOn: Painter,
    painterOff: Painter,
    checked: Boolean,
) {
    // Seeded from checked only on first composition; after that the toggle keeps its own value
    // across recompositions.
    val isChecked = remember { mutableStateOf(checked) }

    Box(
        modifier = Modifier
            .size(50.dp, 20.dp)
            .clickable {
                // Flip first, then report, so a tap going from on to off passes false to
                // onCheckedChange.
                isChecked.value = !isChecked.value
                onCheckedChange(isChecked.value)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // FillBounds stretches either painter to the full 50 by 20 box, ignoring its aspect ratio.
        Image(
            painter = if (isChecked.value) painterOn else painterOff,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Preview
@Composable
fun SettingsToggle_Preview() {
    SettingsToggle(
        onCheckedChange = {},
        painterOn = painterResource(R.drawable.toggle_on),
        painterOff = painterResource(R.drawable.toggle_off),
        checked = true
    )
}
