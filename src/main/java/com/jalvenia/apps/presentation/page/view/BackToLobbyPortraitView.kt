/*
 * Draws a tappable back-to-lobby bar: a dice picture on each side of a framed, outlined caption,
 * spread evenly across the width. The frame image and the caption are stacked in one centred Box,
 * so the text sits over the picture.
 */
package com.jalvenia.apps.presentation.page.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalvenia.apps.R
import com.jalvenia.apps.presentation.view.OutlineText
import com.jalvenia.apps.presentation.view.OutlineTextMode

/**
 * The portrait counterpart of BackToLobbyLandscapeView: a 64dp-high, full-width strip above the
 * game, all of it the tap target.
 */
@Composable
fun BackToLobbyPortraitView(onClick: () -> Unit) {
    // Applied to the whole Row, so a tap on a die counts as well as a tap on the caption.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .height(64.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each die is 70% of the row's height, 44.8dp of the 64dp, and takes its width from the
        // picture.
        Image(
            painter = painterResource(R.drawable.dice_1),
            contentDescription = "",
            modifier = Modifier.fillMaxHeight(0.7f)
        )
        // The caption box is 70% wide and full height; the frame and text inside it are centred.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // FillBounds stretches the frame to the box whatever its aspect ratio; it is drawn
            // first so the caption lies on top.
            Image(
                painter = painterResource(R.drawable.back_lobby_frame),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // 19sp text in the title outline style, from the back_to_lobby string.
            OutlineText(
                text = stringResource(R.string.back_to_lobby),
                fontSize = 19.sp,
                mode = OutlineTextMode.Title()
            )
        }
        // The right die, sized like the left one, balances the row.
        Image(
            painter = painterResource(R.drawable.dice_2),
            contentDescription = "",
            modifier = Modifier.fillMaxHeight(0.7f)
        )
    }
}
