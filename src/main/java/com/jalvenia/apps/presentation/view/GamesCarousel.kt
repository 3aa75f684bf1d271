/*
 * Renders a full-size vertical pager of game cards in which each card shrinks and fades as it
 * moves away from the current scroll position. When games are loaded and the feature is available,
 * each page shows the matching game and clicks pass its URL to the caller. Otherwise a fixed set
 * of cards is shown: a demo, a candy game and locked cards, which send the user to registration.
 * GameItem wraps every page and applies the distance-based scale and alpha. After first
 * composition the pager jumps to the second page.
 */
package com.jalvenia.apps.presentation.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.jalvenia.apps.data.model.game.GameRemoteDto
import com.jalvenia.apps.presentation.game.GameState
import com.jalvenia.apps.presentation.theme.input
import com.jalvenia.apps.presentation.theme.onInput
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.abs

@OptIn(ExperimentalPagerApi::class)
@Composable
fun GamesCarousel(
    isAvailable: Boolean,
    games: List<GameRemoteDto>? = null,
    onDemoClick: (String, String) -> Unit,
    onGameClick: (String) -> Unit,
    toRegistration: () -> Unit,
) {
    val pagerState = rememberPagerState(initialPage = 0)
    // The 220dp vertical padding leaves room for neighbouring cards to appear above and below the
    // centred one.
    VerticalPager(
        // Without loaded games a fixed set of placeholder cards is shown
        count = if (isAvailable && games != null) games.size else 7,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        state = pagerState,
        contentPadding = PaddingValues(vertical = 220.dp)
    ) { page ->
        val offset = abs(calculateCurrentOffsetForPage(page))
        // A loaded but empty list makes the page count zero, so no page is composed at all; the
        // placeholder branch is reached only when games are null or unavailable.
        if (games != null && games.isNotEmpty() && isAvailable) {
            GameItem(offset) {
                GameCard(
                    onClick = { onGameClick(games[page].gameUrl) },
                    gameItem = games[page],
                )
            }
        } else {
            when (page) {
                0 -> GameItem(offset) {
                    DemoGameCard(
                        onClick = { onDemoClick(GameState.DEMO, GameState.REGULAR) }
                    )
                }

                1 -> GameItem(offset) {
                    CandyGameCard(
                        isAvailable = isAvailable,
                        onClick = {
                            if (isAvailable) {
                                onDemoClick(GameState.CANDY, GameState.REGULAR)
                            } else {
                                toRegistration()
                            }
                        }
                    )
                }

                else -> GameItem(offset) {
                    // This card gets no game data, and its click does nothing while available is
                    // true.
                    GameCard(
                        isAvailable = isAvailable,
                        onClick = {
                            if (!isAvailable) {
                                toRegistration()
                            }
                        }
                    )
                }
            }
        }
    }

    // Keyed on Unit, this runs once when the carousel enters composition, so the pager starts at
    // page 1 instead of the initial page 0.
    LaunchedEffect(Unit) {
        pagerState.scrollToPage(1)
    }
}

@Composable
private fun GameItem(offset: Float, content: @Composable () -> Unit) {
    Card(
        modifier = Modifier
            .size(300.dp, 200.dp)
            .graphicsLayer {
                // The offset is clamped to 0..1: at 0 the card has full size and alpha, at 0.5 its
                // scale is 0.925 and alpha 0.85, and at 1 or more it stays at 0.85 scale and 0.7
                // alpha.
                val scale = lerp(0.85f, 1f, 1f - offset.coerceIn(0f, 1f))
                scaleX = scale
                scaleY = scale
                alpha = lerp(0.7f, 1f, 1f - offset.coerceIn(0f, 1f))
            },
        colors = CardDefaults.cardColors(containerColor = input),
        border = BorderStroke(3.dp, onInput)
    ) {
        content()
    }
}
