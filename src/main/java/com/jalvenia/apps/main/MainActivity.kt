/*
 * Hosts the Compose UI: after super.onCreate has injected the activity, it has MainViewModel start
 * the libraries, then sets the themed navigation graph as content.
 */
package com.jalvenia.apps.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.rememberNavController
import com.jalvenia.apps.navigation.NavGraph
import com.jalvenia.apps.presentation.theme.SlotsNewSpinTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher: starts the SDKs each time it is created, then shows the app's screens.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Created by Hilt's factory from Hilt_MainActivity; the same instance survives configuration
     * changes, while initLibs still runs on every onCreate.
     */
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.initLibs()
        setContent {
            SlotsNewSpinTheme {
                // rememberNavController keeps one controller across recompositions.
                NavGraph(rememberNavController())
            }
        }
    }
}
