/*
 * Shows a fixed welcome title as four uppercased string resources stacked in a centred column, all
 * in lilitaFont with 1sp letter spacing. The lines alternate between small off-white 14sp text and
 * larger text filled with a vertical gradient that runs latGrad, centerGrad, latGrad. A 20dp gap
 * above the third line splits the title into two pairs.
 */
package com.jalvenia.apps.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalvenia.apps.R
import com.jalvenia.apps.presentation.theme.centerGrad
import com.jalvenia.apps.presentation.theme.latGrad
import com.jalvenia.apps.presentation.theme.lilitaFont
import com.jalvenia.apps.presentation.theme.notWhite

/**
 * Takes no parameters, so the wording lives only in string resources and the colours and font in
 * the theme.
 */
@Composable
fun WelcomeView() {
    Column(
        modifier = Modifier.clipToBounds(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Kotlin's uppercase() is locale-invariant, so the resource text may be written in any
        // case. The explicit textAlign parameter takes precedence over the one in the style.
        Text(
            text = stringResource(id = R.string.title_1).uppercase(),
            style = TextStyle(fontSize = 14.sp, textAlign = TextAlign.Center),
            color = notWhite,
            fontFamily = FontFamily(lilitaFont),
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center
        )
        // No colour is given, so the brush paints the glyphs. Stops at 0, 0.5 and 1 make the top
        // and bottom edges latGrad and the middle centerGrad.
        Text(
            text = stringResource(id = R.string.title_2).uppercase(),
            style = TextStyle(
                brush = Brush.verticalGradient(
                    0f to latGrad,
                    .5f to centerGrad,
                    1.0f to latGrad
                ),
                fontSize = 16.sp
            ),
            fontFamily = FontFamily(lilitaFont),
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center,
        )
        // The top padding opens the gap between the first pair of lines and the second.
        Text(
            text = stringResource(id = R.string.title_3).uppercase(),
            style = TextStyle(fontSize = 14.sp),
            color = notWhite,
            fontFamily = FontFamily(lilitaFont),
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 20.dp)
        )
        // This is the largest line at 32sp, using the same gradient, which stretches over this
        // text's own taller box.
        Text(
            text = stringResource(id = R.string.title_4).uppercase(),
            style = TextStyle(
                brush = Brush.verticalGradient(
                    0f to latGrad,
                    .5f to centerGrad,
                    1.0f to latGrad
                ),
                fontSize = 32.sp
            ),
            fontFamily = FontFamily(lilitaFont),
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center,
        )
    }
}
