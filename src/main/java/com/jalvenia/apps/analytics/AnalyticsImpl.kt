package com.jalvenia.apps.analytics

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Every event goes to YandexMetrica first and then to AppsFlyer, with the same name and
 * parameters.
 */
class AnalyticsImpl @Inject constructor(
    @ApplicationContext val context: Application
) : Analytics {
    private val appsFlyerLib : AppsFlyerLib = AppsFlyerLib.getInstance()
    override fun report(eventName: String, params: Map<String, *>) {
        // AppMetrica throws while it is not activated (it refuses a placeholder API key); the
        // event still goes to AppsFlyer.
        runCatching { YandexMetrica.reportEvent(eventName, params) }
        appsFlyerLib.logEvent(
            context,
            eventName,
            params
        )
    }

    /**
     * AppsFlyer is passed an empty map because this overload has no parameters.
     */
    override fun report(eventName: String) {
        runCatching { YandexMetrica.reportEvent(eventName) }
        appsFlyerLib.logEvent(
            context,
            eventName,
            mapOf()
        )
    }
}
