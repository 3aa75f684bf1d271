/*
 * Drives the repository, the DataStore-backed store and the use cases over them in Robolectric,
 * with BackendRule providing the backend for each test. The first test walks the calls in the
 * order the app needs them: send a code, register with that code, then ask for the status and the
 * games. It then stops the backend so that the next call fails. The second and third tests write
 * store keys and check how GetInfoUseCaseImpl and GetWebViewStateUseCaseImpl read them. The last
 * test round-trips a status response through a Parcel.
 */
package com.jalvenia.apps.data

import android.content.Context
import android.net.Uri
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import com.jalvenia.apps.BackendRule
import com.jalvenia.apps.slotsRepository
import com.jalvenia.apps.data.model.game.GameRemoteDto
import com.jalvenia.apps.data.model.user.UserInfoRemoteDto
import com.jalvenia.apps.data.model.user.UserRemoteDto
import com.jalvenia.apps.data.model.user.UserStatusRemoteDto
import com.jalvenia.apps.data.model.user.UserStatusResponse
import com.jalvenia.apps.data.repo.StoreRepositoryImpl
import com.jalvenia.apps.di.getDataStore
import com.jalvenia.apps.domain.GetInfoUseCaseImpl
import com.jalvenia.apps.domain.GetWebViewStateUseCaseImpl
import com.jalvenia.apps.domain.model.UserInfo
import java.net.ConnectException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The data layer and the use cases over it, as the app's DI builds them.
 */
@RunWith(RobolectricTestRunner::class)
class DataTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Being lazy, the repository and store are first built inside a test body, after the rule's
     * setup has run.
     */
    private val repository by lazy { slotsRepository() }

    /**
     * The store wraps the DataStore that the app's getDataStore extension gives for the
     * Robolectric application context.
     */
    private val store by lazy { StoreRepositoryImpl(ApplicationProvider.getApplicationContext<Context>().getDataStore()) }

    @Test
    fun repositoryCallsReachTheBackendAndFailuresBecomeResults() = runBlocking {
        val sent = repository.sendCode(BackendRule.PHONE, "2468").getOrThrow()
        assertTrue(sent.success && sent.data.sended)
        assertEquals("2468", backend.backend.codeSentTo(BackendRule.PHONE))

        // Registration passes the same code that was just sent, which is what lets it succeed. The
        // "af" given here comes back as the user's appsFlyerId.
        val registration = repository.performRegistration(BackendRule.ANDROID_ID, "af", "os", BackendRule.PHONE, "2468").getOrThrow()
        assertTrue(registration.data.status)
        assertEquals("af", registration.data.user.userInfo.appsFlyerId)
        assertEquals("registered", repository.checkStatus(BackendRule.ANDROID_ID).getOrThrow().status)
        // A registered phone asking in English expects exactly three games.
        assertEquals(3, repository.fetchGames("en", BackendRule.PHONE).getOrThrow().data.games.size)

        // Once the backend is stopped, the repository does not throw. The failure reaches the
        // caller as a Result whose exception is a ConnectException.
        backend.backend.stop()
        assertTrue(repository.checkStatus(BackendRule.ANDROID_ID).exceptionOrNull() is ConnectException)
    }

    @Test
    fun storedValuesReachUserInfoUnderTheKeysTheAppWrites() = runBlocking {
        // Nothing is stored at first, so reading a missing key gives null.
        assertNull(store.read("phoneNumber"))
        // Each of the six keys gets the value "<key>-value". The expected UserInfo therefore also
        // pins its constructor order: phoneNumber, deviceId, appsflyerId, oneSignalId, verCode,
        // appMetricaId.
        listOf("phoneNumber", "deviceId", "appsflyerId", "oneSignalId", "verCode", "appMetricaId")
            .forEach { store.save(it, "$it-value") }
        assertEquals(
            UserInfo("phoneNumber-value", "deviceId-value", "appsflyerId-value", "oneSignalId-value", "verCode-value", "appMetricaId-value"),
            GetInfoUseCaseImpl(store).getInfo()
        )
    }

    @Test
    fun webViewStateJoinsUserInfoToTheGameUrl() = runBlocking {
        // Only two keys are saved, so the other four user-info keys stay unset.
        store.save("phoneNumber", "+1 201")
        store.save("deviceId", "device&1")
        val useCase = GetWebViewStateUseCaseImpl(GetInfoUseCaseImpl(store))

        // getQueryParameter decodes values. "+1 201" and "device&1" come back whole only if the
        // URL encodes '+', space and '&' rather than pasting them raw; a raw '&' would split the
        // deviceId parameter.
        val plain = Uri.parse(useCase.getState("http://games.example/play").content.getCurrentUrl())
        assertEquals("/play", plain.path)
        assertEquals("+1 201", plain.getQueryParameter("phoneNumber"))
        assertEquals("device&1", plain.getQueryParameter("deviceId"))
        // A key that was never saved still appears in the URL, with an empty value.
        assertEquals("", plain.getQueryParameter("verCode"))

        // An existing query is kept and the user info is appended to it. This gives 7 names: lang
        // plus the six user-info keys.
        val withQuery = Uri.parse(useCase.getState("http://games.example/play?lang=en").content.getCurrentUrl())
        assertEquals("en", withQuery.getQueryParameter("lang"))
        assertEquals("device&1", withQuery.getQueryParameter("deviceId"))
        assertEquals(7, withQuery.queryParameterNames.size)
    }

    @Test
    fun statusResponseSurvivesAParcel() {
        val game = GameRemoteDto("g1", "Title", "Title EN", "About", "US", "http://p/1.png", "http://g/1", null, "2026-12-16")
        val response = UserStatusResponse(
            "registered", true, "US",
            UserRemoteDto("u1", UserStatusRemoteDto(true, false), UserInfoRemoteDto("120", "af", "os"), listOf(game, game.copy(id = "g2")))
        )
        // After the response, the test writes one more string and expects to read it back after
        // createFromParcel. If the response read more or fewer bytes than it wrote, "after" would
        // not come back.
        val parcel = Parcel.obtain()
        response.writeToParcel(parcel, 0)
        parcel.writeString("after")
        parcel.setDataPosition(0)
        assertEquals(response, UserStatusResponse.createFromParcel(parcel))
        assertEquals("after", parcel.readString())
        parcel.recycle()
    }
}
