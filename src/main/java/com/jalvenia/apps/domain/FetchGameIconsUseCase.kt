/*
 * Contract for looking up slot icon drawable IDs by game type.
 */
package com.jalvenia.apps.domain

internal interface FetchGameIconsUseCase {
    fun provideAllIcons(type: String): List<Int>
    fun provideRandomIcon(type: String): Int
}
