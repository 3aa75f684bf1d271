package com.jalvenia.apps.analytics

import android.content.Context
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Records the events the app hands AppMetrica (which refuses to start with the app's placeholder
 * key) and AppsFlyer, as (SDK, name, parameters).
 */
object SentEvents : MutableList<Triple<String, String, Map<String, Any?>>> by mutableListOf()

/** AppsFlyerLib.getInstance() is this class of the SDK. */
@Implements(className = "com.appsflyer.internal.AFb1vSDK")
class ShadowAppsFlyer {
    @Implementation
    fun logEvent(context: Context, name: String, values: Map<String, Any?>?) {
        SentEvents += Triple("AppsFlyer", name, values.orEmpty())
    }
}
