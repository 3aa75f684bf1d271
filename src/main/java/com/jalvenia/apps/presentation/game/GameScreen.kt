/*
 * Shows a full-screen backdrop and, once on entry, starts the game activity chosen by gameType,
 * passing gameState and gameType as intent extras. DEMO maps to GameActivity on the splash color,
 * and CANDY maps to CandyGameActivity on pink80. When the launched activity returns, whatever its
 * result, navigateBack is called so the user leaves this screen.
 */
package com.jalvenia.apps.presentation.game

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jalvenia.apps.presentation.theme.pink80
import com.jalvenia.apps.presentation.theme.splash

@Composable
fun GameScreen(
    gameType: String,
    gameState: String,
    navigateBack: () -> Unit
){
    val context = LocalContext.current // Get the context
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            navigateBack.invoke()
        }
    )

    Box(
        Modifier.fillMaxSize().background(if(gameType == GameState.DEMO) splash else pink80)
    )

    lateinit var intent: Intent
    when (gameType) {
        GameState.DEMO -> intent = Intent(context, GameActivity::class.java).apply {
            putExtra(GameState.GAME_STATE, gameState)
            putExtra(GameState.GAME_TYPE, gameType)
        }
        GameState.CANDY -> intent = Intent(context, CandyGameActivity::class.java).apply {
            putExtra(GameState.GAME_STATE, gameState)
            putExtra(GameState.GAME_TYPE, gameType)
        }
    }

    // The key is Unit, so the launch happens only on the first composition. Later recompositions
    // rebuild the intent but do not start the activity again.
    LaunchedEffect(Unit) {
        launcher.launch(intent)
    }
}
