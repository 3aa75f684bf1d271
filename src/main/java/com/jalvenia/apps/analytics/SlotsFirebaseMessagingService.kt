/*
 * Firebase Cloud Messaging service that hands each refreshed token and each incoming message to
 * AppMetrica's push SDK. After a message is passed on, it acquires a wake lock that turns the
 * screen on.
 */
package com.jalvenia.apps.analytics

import android.content.Context
import android.os.PowerManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.firebase.MetricaMessagingService

class SlotsFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        MetricaMessagingService().processToken(this, token)

    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Runs after the superclass call, so AppMetrica sees every delivered message.
        MetricaMessagingService().processPush(this, message)

        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // ACQUIRE_CAUSES_WAKEUP makes the lock switch the screen on when it is acquired.
        val wakeLock: PowerManager.WakeLock =
            powerManager.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.FULL_WAKE_LOCK,
                "MyApp::MyWakelockTag"
            )
        // With a timeout, the lock releases itself after 600000 ms even if release is never
        // called.
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)
    }
}
