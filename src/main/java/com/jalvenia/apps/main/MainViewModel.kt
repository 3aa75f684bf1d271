/*
 * Starts the push and analytics SDKs and stores the identifiers and links they report in
 * StoreRepository. initLibs runs everything in one viewModelScope coroutine: it creates the
 * notification channel, starts AppsFlyer, then OneSignal, then AppMetrica, and finally saves the
 * AppsFlyer id. The OneSignal open handler and the AppMetrica device-id listener write later, each
 * in its own viewModelScope coroutine. Those later writes do not run once the ViewModel is
 * cleared.
 */
package com.jalvenia.apps.main

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.jalvenia.apps.data.repo.StoreRepository
import com.jalvenia.apps.utils.setCodeNotificationChannel
import com.onesignal.OneSignal
import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    val storeRepository: StoreRepository,
    application: Application,

    ) : AndroidViewModel(application) {

    private val context = application

    /**
     * Each call runs all SDK setup again, registers the handlers again and repeats the AppsFlyer
     * save.
     */
    fun initLibs() {
        viewModelScope.launch {
            with(context) {
                setCodeNotificationChannel(this)
                configureAF(this)
                configureOS(this)
                // this@with is the Application, which configureYM needs for activity
                // auto-tracking. AppMetrica throws on an API key that is not a real one (YMId is a
                // placeholder); that must not stop the app or the saving of the AppsFlyer id.
                runCatching { configureYM(this@with) }
                    .onFailure { Log.w("MainViewModel", "AppMetrica not started", it) }
                // This runs after configureAF, so the AppsFlyer instance is already initialised; a
                // null id is stored as an empty string.
                storeRepository.save(value = AppsFlyerLib.getInstance().getAppsFlyerUID(this@MainViewModel.context) ?: "", key = "appsflyerId")
            }
        }
    }

    private fun configureOS(context: Context) {
        OneSignal.initWithContext(context)
        OneSignal.setAppId(OSId)
        // This runs when the user opens a push notification, and it stores the notification's
        // "URL" extra under the URL key.
        OneSignal.setNotificationOpenedHandler { result ->
            var url: String? = "null"
            // A missing entry or absent extra data throws into the empty catch, and url keeps its
            // initial value.
            try {
                url = result.notification.additionalData.getString("URL")
            } catch (e: Exception) {
            }
            viewModelScope.launch {
                storeRepository.save(value = url ?: "", key = URL)
            }
        }
    }

    private fun configureAF(context: Context) {
        AppsFlyerLib.getInstance().init(AFId, null, context);
        AppsFlyerLib.getInstance().start(context);
    }

    private fun configureYM(application: Application) {
        val config =
            YandexMetricaConfig.newConfigBuilder(YMId).build()
        YandexMetrica.activate(application.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(application)
        YandexMetricaPush.init(application.applicationContext)

        // The id arrives asynchronously through onLoaded; if onError is called instead, nothing is
        // saved.
        YandexMetrica.requestAppMetricaDeviceID(object : AppMetricaDeviceIDListener {
            override fun onLoaded(deviceId: String?) {
                viewModelScope.launch {
                    storeRepository.save(value = deviceId ?: "", key = "appMetricaId")
                }

            }
            override fun onError(reason: AppMetricaDeviceIDListener.Reason) {
            }
        })
    }

    companion object {
        private const val OSId = "YOUR_ONESIGNAL_APP_ID"
        private const val AFId = "YOUR_APPSFLYER_DEV_KEY"
        private const val YMId = "YOUR_APPMETRICA_API_KEY"
        private const val URL = "URL"
    }
}
