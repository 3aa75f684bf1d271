/*
 * Holds the page screen's state as Compose state and turns screen actions into work. Entering the
 * screen loads a web view state for the game id in the view model's coroutine scope, then switches
 * the state from Placeholder to Game. Each web view event is reported to analytics with its data.
 */
package com.jalvenia.apps.presentation.page

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvenia.apps.analytics.Analytics
import com.jalvenia.apps.domain.GetWebViewStateUseCase
import com.jalvenia.apps.presentation.page.model.PageScreenAction
import com.jalvenia.apps.presentation.page.model.PageScreenState
import com.jalvenia.apps.presentation.page.view.PageEvent
import com.jalvenia.apps.presentation.utils.ActionHandler

import javax.inject.Inject

import kotlinx.coroutines.launch

class PageViewModel @Inject constructor(
    private val getWebViewStateUseCase: GetWebViewStateUseCase,
    private val analytics: Analytics,
) : ViewModel(),
    ActionHandler<PageScreenAction> {

    /**
     * neverEqualPolicy makes every assignment notify readers, even when the new state equals the
     * old one.
     */
    var screenState: PageScreenState
            by mutableStateOf(PageScreenState.Placeholder, neverEqualPolicy())

    override fun conductAction(action: PageScreenAction) {
        when (action) {
            is PageScreenAction.EnterScreen -> createWebViewState(action.gameId)
            is PageScreenAction.Event -> sendEvent(action.event)
        }
    }

    private fun sendEvent(event: PageEvent) {
        // Each event becomes one analytics report named after the event, with its data under the
        // key "data".
        analytics.report(event.name, mapOf("data" to event.data))
    }

    private fun createWebViewState(gameId: String) {
        viewModelScope.launch {
            getWebViewStateUseCase.getState(gameId).let {
                // The loaded page's current URL is reported before the screen switches to showing
                // it.
                analytics.report("webView - current url - ${it.content.getCurrentUrl()}")
                screenState = PageScreenState.Game(it)
            }
        }
    }
}
