/*
 * Shows a text button that cross-fades between its content and a row of three bouncing dots,
 * depending on `loading`. LoadingButton animates two opposite alphas and stacks the indicator and
 * the content in one centered Box. Both children stay composed and laid out, so only their
 * visibility changes. LoadingIndicator turns `animating` into one animated vertical offset per
 * dot, and LoadingDot draws each offset as a filled circle.
 */
package com.jalvenia.apps.presentation.view

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalvenia.apps.presentation.theme.regBtn

private const val NumIndicators = 3
/**
 * Dot width in dp; aspectRatio(1f) makes each dot a 12 by 12 square before it is clipped to a
 * circle.
 */
private const val IndicatorSize = 12
private const val AnimationDurationMillis = 300
/**
 * Stagger between dots: dot i starts 100 * i ms late, so the three dots start at 0, 100 and 200
 * ms.
 */
private const val AnimationDelayMillis = 100

@Composable
fun LoadingButton(modifier: Modifier = Modifier, loading: Boolean = false, enabled: Boolean = true, onClick: () -> Unit, content: @Composable () -> Unit, indicatorSpacing: Dp) {
    // Both alphas use the default animation spec, so toggling `loading` fades one layer out while
    // the other fades in.
    val contentAlpha by animateFloatAsState(if (loading) 0f else 1f)
    val loadingAlpha by animateFloatAsState(if (loading) 1f else 0f)

    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        Box(contentAlignment = Alignment.Center) {
            LoadingIndicator(
                animating = loading,
                modifier = Modifier.graphicsLayer {
                    // Setting alpha inside the graphicsLayer block reads the animated state in the
                    // draw phase, so the fade redraws the layer without recomposing the indicator.
                    alpha = loadingAlpha
                },
                indicatorSpacing = indicatorSpacing
            )

            Box(
                modifier = Modifier.graphicsLayer {
                    alpha = contentAlpha
                },
                contentAlignment = Alignment.Center,
            ) {
                content()
            }
        }
    }
}

@Composable
private fun LoadingIndicator(animating: Boolean, modifier: Modifier = Modifier, color: Color = regBtn, indicatorSpacing: Dp) {
    val values = (0 until NumIndicators).map { index ->
        val state = remember(animating) { mutableStateOf(0f) }
        // When `animating` changes, the effect restarts and cancels the running infinite
        // animation; when it is false, nothing runs.
        LaunchedEffect(animating) {
            if (animating) {
                // Bounce each dot up and down, staggered by its index
                animate(
                    6f,
                    -6f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = AnimationDurationMillis,
                        ),
                        repeatMode = RepeatMode.Reverse,
                        initialStartOffset = StartOffset(AnimationDelayMillis * index)
                    ),
                ) { value, _ ->
                    state.value = value
                }
            }
        }
        // Reading the state here recomposes the indicator on every animation frame. It yields the
        // dot's current offset, between 6 and -6.
        state.value
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        values.forEach {
            // Spacing pads both sides of each dot, so neighbours sit 2 * indicatorSpacing apart;
            // offset shifts the dot without moving the others.
            LoadingDot(
                color = color, modifier = Modifier
                    .padding(horizontal = indicatorSpacing)
                    .width(IndicatorSize.dp)
                    .aspectRatio(1f)
                    .offset(y = it.dp)
            )
        }
    }
}

@Composable
private fun LoadingDot(color: Color, modifier: Modifier) {
    Box(modifier = modifier
        .clip(CircleShape)
        .background(color)
    )
}


@Preview
@Composable
fun LoadingButton_Preview() {
    // Clicking toggles loading, so both states can be tried; the content is empty, so only the
    // dots ever show.
    var loading by remember { mutableStateOf(true) }
    LoadingButton(
        modifier = Modifier.size(200.dp, 40.dp),
        loading = loading,
        onClick = { loading = !loading },
        indicatorSpacing = 12.dp,
        content = {},
    )
}
