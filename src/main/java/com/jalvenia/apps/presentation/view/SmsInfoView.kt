/*
 * Shows a centered column of three uppercased string resources in the Lilita font. A small 14 sp
 * title in notWhite comes first. Below it are two 26 sp lines filled with a vertical gradient.
 */
package com.jalvenia.apps.presentation.view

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

@Composable
fun SmsInfoView() {
    // clipToBounds stops any text drawing from spilling outside the column's bounds.
    Column (
        modifier = Modifier.clipToBounds(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fontFamily, letterSpacing, textAlign and color arguments are merged over the
        // TextStyle by Text.
        Text(text = stringResource(id = R.string.title_sms).uppercase(), style = TextStyle(
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        ), fontFamily = FontFamily(lilitaFont),
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center,
            color = notWhite)
        // The gradient stops put latGrad at the top and bottom edges and centerGrad at the
        // midpoint. The 20 dp top padding separates this line from the title.
        Text(text = stringResource(id = R.string.title_sms_c1).uppercase(), modifier = Modifier.padding(top = 20.dp), style = TextStyle(
            fontSize = 26.sp,
            brush = Brush.verticalGradient(0f to latGrad, 0.5f to centerGrad, 1f to latGrad))
            ,fontFamily = FontFamily(lilitaFont),
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center
        )
        // Uses the same size and gradient as the line above but no padding, so the two lines stack
        // as one heading.
        Text(text = stringResource(id = R.string.title_sms_c2).uppercase(), style = TextStyle(
        fontSize = 26.sp,
        brush = Brush.verticalGradient(0f to latGrad, 0.5f to centerGrad, 1f to latGrad))
        ,fontFamily = FontFamily(lilitaFont),
        letterSpacing = 1.sp,
        textAlign = TextAlign.Center
            )
    }
}
