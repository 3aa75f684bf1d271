/*
 * Contract for turning a game ID into the WebViewState shown for that game.
 */
package com.jalvenia.apps.domain

import com.google.accompanist.web.WebViewState

interface GetWebViewStateUseCase {
    suspend fun getState(gameId: String): WebViewState
}
