/*
 * Builds a full-screen registration backdrop that wraps caller-supplied content. A background
 * image fills the screen. Over it, a column holds an area sized to 80% of the screen height.
 * Inside that area, a looping Lottie animation frames the caller's content, and a title image is
 * drawn across the top. The column is padded for the on-screen keyboard, and its scroll state has
 * user scrolling turned off.
 */
package com.jalvenia.apps.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jalvenia.apps.R

@Composable
fun RegFrame(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Where the background image does not cover the screen, the onBackground colour of this Box
    // shows through.
    Box(
        modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.onBackground),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.reg_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight
        )
        Column(
            Modifier.imePadding()
                .verticalScroll(rememberScrollState(), enabled = false), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The screen height is an integer in dp, and multiplying it by 0.8 gives a Double
            // before the conversion to dp. For example, an 800dp screen gives a 640dp area.
            Box(
                modifier = Modifier
                    .height(LocalConfiguration.current.screenHeightDp.times(0.8).dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // The 80dp top padding pushes the animation and content down. The title image
                // declared after this Box is stacked later, so it draws over that top strip.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 80.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The composition loads asynchronously, so it starts out empty. Nothing
                    // animates until it is ready.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(
                            R.raw.reg_frame
                        )
                    )

                    // The frame animation loops for as long as the screen is shown
                    val progress by animateLottieCompositionAsState(
                        composition = composition,
                        iterations = LottieConstants.IterateForever
                    )

                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        contentScale = ContentScale.FillBounds,
                    )

                    // The content gets 95% of the frame's height. For example, a 640dp area minus
                    // 80dp padding leaves 560dp, so the content gets 532dp.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.95f),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        content()
                    }
                }

                // The width is fixed to the area, and Crop scales the image to cover that width.
                Image(
                    painter = painterResource(id = R.drawable.title),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * The preview passes empty content, so only the background, animation and title render.
 */
@Preview
@Composable
fun RegFrame_Preview() {
    RegFrame(){
    }
}
