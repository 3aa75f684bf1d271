/*
 * A ViewModel built by javax.inject constructor injection with an Analytics; it declares no state
 * or methods.
 */
package com.jalvenia.apps.presentation.tutorial

import androidx.lifecycle.ViewModel
import com.jalvenia.apps.analytics.Analytics
import javax.inject.Inject

class TutorialViewModel @Inject constructor(
    private val analytics: Analytics
) : ViewModel()
