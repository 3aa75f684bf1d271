package com.jalvenia.apps.presentation.utils

/**
 * A screen's view model: the screen sends it every user action and lifecycle event as an A.
 */
interface ActionHandler<A> {
    fun conductAction(action: A)
}
