/*
 * Shows a full-screen logo that springs from a tenth of its size to double, then tells the caller
 * whether the user is registered. The view model is asked to check registration before the
 * animation starts and is queried again once it ends.
 */
package com.jalvenia.apps.presentation.splash

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import com.jalvenia.apps.R
import com.jalvenia.apps.presentation.theme.splash

@Composable
fun SplashScreen(viewModel: SplashViewModel, onAnimationEnd: (Boolean) -> Unit) {

  // An empty handler swallows back presses, so the splash cannot be dismissed mid-animation.
  BackHandler(enabled = true) {}

  val scale = remember { Animatable(0.1f) }

  // Keyed on Unit, this runs once when the screen enters composition, not on each recomposition.
  LaunchedEffect(Unit) {
    viewModel.checkRegistration()
    scale.animateTo(
      targetValue = 2f,
      animationSpec = spring(
        dampingRatio = Spring.DampingRatioHighBouncy,
        stiffness = Spring.StiffnessLow
      )
    )
    // animateTo suspends until the spring settles, so this read happens only after the animation
    // ends.
    val isRegistered = viewModel.isRegistered()
    onAnimationEnd(isRegistered)
  }

  Box(modifier = Modifier.fillMaxSize().background(splash), contentAlignment = Alignment.Center) {
    Image(painter = painterResource(R.drawable.logo), contentDescription = "", modifier = Modifier.scale(scale.value))
  }
}
