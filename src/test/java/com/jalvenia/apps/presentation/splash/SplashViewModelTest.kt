/*
 * Builds a SplashViewModel over the repository and the DataStore store, then asks whether this
 * device is registered, against a backend from BackendRule. The one test goes from unregistered to
 * registered to a stopped backend, checking the store between steps. The registered answer has to
 * last after the backend stops.
 */
package com.jalvenia.apps.presentation.splash

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.jalvenia.apps.BackendRule
import com.jalvenia.apps.slotsRepository
import com.jalvenia.apps.data.repo.StoreRepositoryImpl
import com.jalvenia.apps.di.getDataStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The splash's answer: what the backend says of this device, kept in the store.
 */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    @get:Rule
    val backend = BackendRule()

    private val store = StoreRepositoryImpl(ApplicationProvider.getApplicationContext<Context>().getDataStore())

    /**
     * checkRegistration starts the work, and isRegistered is awaited in viewModelScope. The loop
     * idles the main looper and sleeps until an answer arrives or 10 seconds pass, which gives
     * time both to main-looper tasks and to work elsewhere.
     */
    private fun splashSaysRegistered(): Boolean {
        val viewModel = SplashViewModel(slotsRepository(), store, BackendRule.ANDROID_ID)
        viewModel.checkRegistration()
        var answer: Boolean? = null
        viewModel.viewModelScope.launch { answer = viewModel.isRegistered() }
        val end = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If no answer came within 10 seconds, the !! fails the test with a NullPointerException.
        return answer!!
    }

    @Test
    fun answersWhatTheBackendSaysAndKeepsItWhenTheBackendIsGone() {
        // An unknown device answers false, and the store keeps both the status "unregister" and
        // this device id.
        assertEquals(false, splashSaysRegistered())
        assertEquals("unregister", runBlocking { store.read("status") })
        assertEquals(BackendRule.ANDROID_ID, runBlocking { store.read("deviceId") })

        // Once the device is registered on the backend, the answer turns true and the phone number
        // is stored.
        backend.registerDevice(BackendRule.PHONE)
        assertEquals(true, splashSaysRegistered())
        assertEquals(BackendRule.PHONE, runBlocking { store.read("phoneNumber") })

        // With the backend stopped, the answer stays true, as the last kept result.
        backend.backend.stop()
        assertEquals(true, splashSaysRegistered())
    }
}
