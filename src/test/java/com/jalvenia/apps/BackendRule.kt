package com.jalvenia.apps

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import standin.SlotsBackend

/**
 * Starts the backend stand-in on a free loopback port and points the app at it, as the start
 * command does; gives this device the android id ANDROID_ID.
 */
class BackendRule : ExternalResource() {
    lateinit var backend: SlotsBackend

    override fun before() {
        backend = SlotsBackend.start(0)
        System.setProperty(BASE_URL_SETTING, backend.baseUrl())
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
    }

    override fun after() {
        backend.stop()
        System.clearProperty(BASE_URL_SETTING)
    }

    companion object {
        const val BASE_URL_SETTING = "slots.baseUrl"
        const val ANDROID_ID = "device-1"
    }
}
