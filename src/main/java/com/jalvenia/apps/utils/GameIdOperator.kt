package com.jalvenia.apps.utils

import android.net.Uri

object GameIdOperator {
    /**
     * The game URL with the parameters appended to its query, each URL-encoded; a query the URL
     * already has is kept.
     */
    fun connect(gameId: String, params: List<Pair<String, String>>): String =
        Uri.parse(gameId).buildUpon()
            .apply { params.forEach { (key, value) -> appendQueryParameter(key, value) } }
            .build()
            .toString()
}
