/*
 * Actions the page screen sends to its view model: entering with a game id, or forwarding a web
 * view event.
 */
package com.jalvenia.apps.presentation.page.model

import com.jalvenia.apps.presentation.page.view.PageEvent

sealed class PageScreenAction {
    data class EnterScreen(
        val gameId: String,
    ) : PageScreenAction()
    data class Event(
        val event: PageEvent,
    ): PageScreenAction()
}
