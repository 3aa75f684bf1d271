/*
 * Robolectric tests of SDK start-up, push handling and analytics reporting. The AppMetrica and
 * AppsFlyer classes are instrumented and shadowed, so events they receive are recorded in
 * SentEvents instead of being sent. The first test reads values the app stores through
 * MainViewModel's store repository. The second builds the messaging service directly and reads
 * what was logged under YandexMetricaPush.TAG. The third calls the analytics entry points without
 * any screen.
 */
package com.jalvenia.apps.analytics

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import com.jalvenia.apps.BackendRule
import com.jalvenia.apps.di.AnalyticsModule
import com.jalvenia.apps.main.MainActivity
import com.jalvenia.apps.main.MainViewModel
import com.onesignal.openNotification
import com.yandex.metrica.push.YandexMetricaPush
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPowerManager

/**
 * Job 8: the SDKs start with the app, push reaches AppMetrica push, and reports reach both
 * analytics SDKs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowYandexMetrica::class, ShadowAppsFlyer::class], instrumentedPackages = ["com.appsflyer", "com.yandex.metrica"])
class PushAndAnalyticsTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun startingTheAppStartsTheSdksAndKeepsTheirIds() {
        val store = ViewModelProvider(compose.activity)[MainViewModel::class.java].storeRepository
        // Runs on the idle UI thread and blocks on the suspending read. A null result means not
        // stored yet.
        fun stored(key: String) = compose.runOnIdle { runBlocking { store.read(key) } }

        // The id is stored some time after launch, so the test waits before comparing it with the
        // SDK's own value.
        compose.waitUntil(15_000) { stored("appsflyerId") != null }
        assertEquals(AppsFlyerLib.getInstance().getAppsFlyerUID(app), stored("appsflyerId"))
        val channels = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels
        // Exactly one notification channel exists after start-up, and its name must be Codes.
        assertEquals(listOf("Codes"), channels.map { it.name.toString() })

        // Opening a notification whose payload carries a URL makes the app store it under the URL
        // key.
        compose.runOnUiThread { openNotification(JSONObject().put("URL", "https://games.example/promo")) }
        compose.waitUntil(15_000) { stored("URL") == "https://games.example/promo" }
    }

    @Test
    fun messagingServiceHandsTokenAndMessagesToAppMetricaPushAndWakes() {
        // The manifest must declare exactly one service for the messaging intent, and it must be
        // this class. The same holds for the silent push receiver below.
        val declared = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(SlotsFirebaseMessagingService::class.java.name, declared.single().serviceInfo.name)
        val receivers = app.packageManager.queryBroadcastReceivers(Intent("${app.packageName}.action.ymp.SILENT_PUSH_RECEIVE").setPackage(app.packageName), 0)
        assertEquals(SilentPushReceiver::class.java.name, receivers.single().activityInfo.name)

        // Robolectric builds the service and runs onCreate, so its callbacks can be called
        // directly.
        val service = Robolectric.buildService(SlotsFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-1")
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-1").addData("k", "v").build())
        // Entries starting with init come from SDK start-up and are dropped. The rest must be
        // exactly the token, then the message with its id and data, in that order.
        assertEquals(
            listOf("token token-1", "push m-1 {k=v}"),
            ShadowLog.getLogsForTag(YandexMetricaPush.TAG).map { it.msg }.filterNot { it.startsWith("init") }
        )
        // Handling a message must also leave a wake lock that is still held and carries the tag
        // below.
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        assertNotNull(wakeLock)
        assertTrue(wakeLock.isHeld)
        assertEquals("MyApp::MyWakelockTag", shadowOf(wakeLock).tag)
    }

    @Test
    fun reportsGoToBothSdksWithNameAndParameters() {
        // Both entry points report to AppMetrica first, then AppsFlyer. A call without parameters
        // sends an empty map.
        AnalyticsModule.provideAnalytics(app).report("spin", mapOf("bet" to 5))
        AnalyticsSingleton.report("open", app)
        // The whole recorded list is compared, so no other event may have been recorded.
        assertEquals(
            listOf(
                Triple("AppMetrica", "spin", mapOf("bet" to 5)), Triple("AppsFlyer", "spin", mapOf("bet" to 5)),
                Triple("AppMetrica", "open", emptyMap<String, Any?>()), Triple("AppsFlyer", "open", emptyMap())
            ),
            SentEvents.toList()
        )
    }
}
