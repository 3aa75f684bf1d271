/*
 * Contract for reporting named analytics events, with or without parameters.
 */
package com.jalvenia.apps.analytics

interface Analytics {

    fun report(eventName: String, params: Map<String, *>)

    fun report(eventName: String)
}
