/*
 * Draws a narrow full-height strip for landscape screens: a column with a dice image at each end
 * and a framed outlined label between them, and a tap anywhere on the strip calls the caller's
 * onClick.
 */
package com.jalvenia.apps.presentation.page.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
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
import com.jalvenia.apps.utils.toVertical

@Composable
fun BackToLobbyLandscapeView(onClick: () -> Unit) {
    // The whole 56 dp wide, full-height column is the tap target, and SpaceEvenly spreads the
    // leftover height equally around the three children.
    Column(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxHeight()
            .width(56.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // At 70% of the 56 dp column, the die is about 39 dp wide.
        Image(
            painter = painterResource(R.drawable.dice_1),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(0.7f)
        )
        // The frame box claims 85% of the column height, so both dice and the gaps must fit in the
        // remaining 15%.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.85f),
            contentAlignment = Alignment.Center
        ) {
            // FillHeight scales the frame to the box height.
            Image(
                painter = painterResource(R.drawable.back_lobby_frame_vertical),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.FillHeight
            )

            // The lineHeight of 16 sp is below the 19 sp font size, which packs lines closely once
            // the text has passed through toVertical.
            OutlineText(
                text = stringResource(R.string.back_to_lobby).toVertical(),
                fontSize = 19.sp,
                lineHeight = 16.sp,
                mode = OutlineTextMode.Title()
            )
        }
        // This mirrors the top die, using dice_2.
        Image(
            painter = painterResource(R.drawable.dice_2),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(0.7f)
        )
    }
}
