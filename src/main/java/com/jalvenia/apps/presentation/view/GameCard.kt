/*
 * Compose lobby tiles that fill their parent and pass taps to the caller's onClick lambda.
 * GameCard shows either a local placeholder or, when a GameRemoteDto is given, its promo image
 * loaded through Glide with the DTO's title over it. DemoGameCard and CandyGameCard always draw a
 * fixed drawable. Availability decides which text sits on top: a title, or the lock column built
 * by NotAvailableText, which both GameCard and CandyGameCard share. Every label goes through
 * OutlineText in title mode.
 */
package com.jalvenia.apps.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.jalvenia.apps.R
import com.jalvenia.apps.data.model.game.GameRemoteDto
import com.jalvenia.apps.presentation.theme.blackOverlay
import com.jalvenia.apps.presentation.theme.gogona

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GameCard(
    modifier: Modifier = Modifier,
    isAvailable: Boolean = true,
    gameItem: GameRemoteDto? = null,
    onClick: () -> Unit
) {
    // The background modifier draws before the Box's children, so the blackOverlay tint for an
    // unavailable card sits behind the image rather than over it.
    Box(
        modifier = modifier
            .background(if (isAvailable) {
                Color.Transparent
            } else {
                blackOverlay
            })
            .clickable { onClick() }
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // A null gameItem is the only case where isAvailable picks the label: "soon" when
        // available, the lock text otherwise.
        if (gameItem == null) {
            Image(
                painter = painterResource(id = R.drawable.lobby_placeholder),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // The lock variant replaces the title, so a placeholder tile never shows both texts.
            if (isAvailable) {
                OutlineText(
                    text = stringResource(id = R.string.soon),
                    fontSize = 40.sp,
                    mode = OutlineTextMode.Title()
                )
            } else {
                NotAvailableText()
            }
        } else {
            // With a real game, isAvailable only changes the background; the title is shown and no
            // lock text appears. GlideImage gets no size modifier here, so unlike the placeholder
            // it is not told to fill the card.
            GlideImage(
                model = gameItem.promoUrl,
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
            OutlineText(
                text = gameItem.title,
                fontSize = 40.sp,
                mode = OutlineTextMode.Title()
            )
        }

    }
}

@Composable
fun DemoGameCard(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.demo_btn_new),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The label is a literal rather than a string resource, and at 50.sp it is larger than the
        // 40.sp titles on the other cards.
        OutlineText(
            text = "DEMO SLOT",
            fontSize = 50.sp,
            fontFamily = gogona,
            mode = OutlineTextMode.Title()
        )
    }
}

@Composable
fun CandyGameCard(
    isAvailable: Boolean,
    onClick: () -> Unit
) {
    // Unlike GameCard, this Box has no background, so an unavailable candy card differs only by
    // its lock text.
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.candy_lobby_placeholder),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        if (!isAvailable) {
            NotAvailableText()
        } else {
            OutlineText(
                text = stringResource(id = R.string.candy_slot),
                fontSize = 40.sp,
                fontFamily = gogona,
                mode = OutlineTextMode.Title()
            )
        }
    }
}

@Composable
private fun NotAvailableText() {
    // Shows the lock icon above the access message, with a 20.dp spacer between them and 10.dp of
    // vertical padding around the column.
    Column(
        modifier = Modifier.padding(vertical = 10.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.reg_lock),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.size(20.dp))
        OutlineText(
            text = stringResource(id = R.string.candy_lobby_access),
            fontSize = 30.sp,
            fontFamily = gogona,
            mode = OutlineTextMode.Title()
        )
    }
}
