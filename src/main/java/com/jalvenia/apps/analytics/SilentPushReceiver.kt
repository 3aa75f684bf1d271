/*
 * Declares a BroadcastReceiver subclass for the Android system to deliver intents to.
 */
package com.jalvenia.apps.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SilentPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
