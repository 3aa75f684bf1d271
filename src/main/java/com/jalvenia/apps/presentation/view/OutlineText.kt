/*
 * Draws uppercase text with an outline by stacking two identical Text composables in a centred,
 * clipped Box: the lower one is filled and the upper one is drawn as a stroke only. The
 * OutlineTextMode supplies both the fill style and the outline colour.
 */
package com.jalvenia.apps.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.jalvenia.apps.presentation.theme.lilitaFont

/**
 * The default stroke scales with the font, so a fontSize of 40.sp gives a stroke width of 4 with
 * rounded joins. fontSize and mode have no defaults.
 */
@Composable
fun OutlineText(
    modifier: Modifier = Modifier,
    text: String = "start play",
    fontSize: TextUnit,
    fontFamily: FontFamily = FontFamily(lilitaFont),
    strokeStyle: Stroke = Stroke(
        width = fontSize.value * 0.1f,
        miter = 10f, join = StrokeJoin.Round
    ),
    lineHeight: TextUnit = TextUnit.Unspecified,
    mode: OutlineTextMode
) {
    val fillStyle = mode.textStyle(fontSize, lineHeight)

    // Filled text first, then the stroked outline drawn over it
    Box(
        modifier = modifier.clipToBounds(),
        contentAlignment = Alignment.Center
    ) {
        // Both Text calls must keep the same text, case, font, letter spacing, alignment, size and
        // line height, or the outline will not line up with the fill.
        Text(
            text = text.uppercase(),
            fontFamily = fontFamily,
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center,
            style = fillStyle
        )
        // Only this layer sets drawStyle, so it paints just the glyph edges and leaves the fill
        // beneath visible.
        Text(
            text = text.uppercase(),
            fontFamily = fontFamily,
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center,
            style = TextStyle.Default.copy(
                color = mode.outlineColor,
                fontSize = fontSize,
                drawStyle = strokeStyle,
                lineHeight = lineHeight
            )
        )
    }
}

/**
 * Button fills with a solid colour and Title with a brush. The when covers every subclass of the
 * sealed class, so a new mode needs a branch here.
 */
private fun OutlineTextMode.textStyle(fontSize: TextUnit, lineHeight: TextUnit) = when (this) {
    is OutlineTextMode.Button -> {
        TextStyle.Default.copy(
            color = color,
            fontSize = fontSize,
            lineHeight = lineHeight
        )
    }

    is OutlineTextMode.Title -> {
        TextStyle.Default.copy(
            brush = brush,
            fontSize = fontSize,
            lineHeight = lineHeight
        )
    }
}

@Preview
@Composable
fun OutlineText_Preview() {

}
