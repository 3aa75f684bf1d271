package com.jalvenia.apps.di

import android.app.Application

import com.jalvenia.apps.analytics.Analytics
import com.jalvenia.apps.analytics.AnalyticsImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Analytics for the whole app: every report goes to both SDKs through AnalyticsImpl.
 */
@Module
object AnalyticsModule {
    @[Provides Singleton]
    fun provideAnalytics(context: Application): Analytics = AnalyticsImpl(context)
}
