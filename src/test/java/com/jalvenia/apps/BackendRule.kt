package com.jalvenia.apps

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.ExternalResource
import standin.SlotsBackend

/**
 * Starts the backend stand-in on a free loopback port and points the app at it, as the start
 * command does; gives this device the android id ANDROID_ID, registered with the backend for
 * registeredPhone when one is given.
 */
class BackendRule(private val registeredPhone: String? = null) : ExternalResource() {
    lateinit var backend: SlotsBackend

    override fun before() {
        backend = SlotsBackend.start(0)
        System.setProperty(BASE_URL_SETTING, backend.baseUrl())
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
        registeredPhone?.let(::registerDevice)
    }

    override fun after() {
        backend.stop()
        System.clearProperty(BASE_URL_SETTING)
    }

    /**
     * Registers this device with the backend for phone, as the app's registration would.
     */
    fun registerDevice(phone: String) {
        sendCode(phone, "4321")
        post("register", "deviceId" to ANDROID_ID, "AFId" to "", "OSId" to "", "phone" to phone, "code" to "4321")
    }

    fun sendCode(phone: String, code: String) = post("code", "phone" to phone, "code" to code)

    private fun post(path: String, vararg fields: Pair<String, String>) {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + path).post(body).build()).execute().close()
    }

    companion object {
        const val BASE_URL_SETTING = "slots.baseUrl"
        const val ANDROID_ID = "device-1"
        const val PHONE = "12015550123"
    }
}

