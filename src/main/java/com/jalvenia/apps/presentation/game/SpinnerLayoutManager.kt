package com.jalvenia.apps.presentation.game

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A reel: a vertical list that the user can scroll only while scrolling is enabled. A smooth scroll
 * forward ends with the target as the last row shown.
 */
class SpinnerLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
