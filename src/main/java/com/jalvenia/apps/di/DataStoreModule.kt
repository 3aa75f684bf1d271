/*
 * Hilt module providing two singletons built from the application context: the Preferences
 * DataStore that StoreRepositoryImpl is constructed with, and the device's Android ID as a String.
 */
package com.jalvenia.apps.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
internal class DataStoreModule {
    @[Provides Singleton]
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> {
        return context.getDataStore()
    }

    @[Provides Singleton]
    fun provideAndroidId(@ApplicationContext context: Context): String {
        return context.getAndroidId()
    }
}
