/*
 * Application class that Hilt processes to generate its component base class.
 */
package com.jalvenia.apps

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class SpinApp: Hilt_SpinApp()
