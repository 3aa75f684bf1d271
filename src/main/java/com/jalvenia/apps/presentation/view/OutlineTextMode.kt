/*
 * Defines the styles OutlineText can render. Each style gives an outline colour plus either a
 * solid fill colour or a gradient brush.
 */
package com.jalvenia.apps.presentation.view

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.jalvenia.apps.presentation.theme.centerGrad
import com.jalvenia.apps.presentation.theme.latGrad
import com.jalvenia.apps.presentation.theme.regBtn
import com.jalvenia.apps.presentation.theme.regBtnOut

sealed class OutlineTextMode(open val outlineColor: Color = regBtnOut) {
    data class Button(
        override val outlineColor: Color = regBtnOut,
        val color: Color = regBtn
    ) : OutlineTextMode()

    /**
     * The default gradient runs top to bottom, using one colour at both edges and another at the
     * middle.
     */
    data class Title(
        override val outlineColor: Color = Color(0xFFD04426),
        val brush: Brush = Brush.verticalGradient(
            0f to latGrad, 0.5f to centerGrad, 1f to latGrad
        ),
    ) : OutlineTextMode()
}
