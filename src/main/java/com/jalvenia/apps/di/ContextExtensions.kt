/*
 * Context helpers for the DI modules: one opens the preferences DataStore backed by the file named
 * slots, the other reads the device's ANDROID_ID.
 */
package com.jalvenia.apps.di

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * Opens the app's preferences DataStore; DataStoreModule keeps the one instance per application.
 */
internal fun Context.getDataStore(): DataStore<Preferences> =
    PreferenceDataStoreFactory.create { preferencesDataStoreFile("slots") }

/**
 * Reads ANDROID_ID from secure settings through this context's content resolver; the hardware-id
 * lint warning is suppressed.
 */
@SuppressLint("HardwareIds")
internal fun Context.getAndroidId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
