package com.jalvenia.apps.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.yandex.metrica.YandexMetrica

/**
 * Same dual reporting as AnalyticsImpl, for code without injection; the caller supplies the
 * Context.
 */
object AnalyticsSingleton {
    private val appsFlyerLib : AppsFlyerLib = AppsFlyerLib.getInstance()
    /**
     * Parameters go unchanged to both SDKs.
     */
    fun report(eventName: String, params: Map<String, *>, context: Context) {
        // AppMetrica throws while it is not activated (it refuses a placeholder API key); the
        // event still goes to AppsFlyer.
        runCatching { YandexMetrica.reportEvent(eventName, params) }
        appsFlyerLib.logEvent(
            context,
            eventName,
            params
        )
    }

    fun report(eventName: String, context: Context) {
        runCatching { YandexMetrica.reportEvent(eventName) }
        appsFlyerLib.logEvent(
            context,
            eventName,
            mapOf()
        )
    }
}
