/*
 * Page screen states: a placeholder before loading, then the game with its web view state.
 */
package com.jalvenia.apps.presentation.page.model

import com.google.accompanist.web.WebViewState

sealed class PageScreenState {
    object Placeholder : PageScreenState()
    data class Game(
        val webViewState: WebViewState
    ) : PageScreenState()

}
