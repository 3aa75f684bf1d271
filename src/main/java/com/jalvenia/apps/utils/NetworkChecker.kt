/*
 * Reports whether the device is online by asking ConnectivityManager for its active network. No
 * active network, or one that is not connected, counts as offline.
 */
package com.jalvenia.apps.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkChecker {
    /**
     * True while the device has a connected network.
     */
    @Suppress("DEPRECATION")
    fun isDeviceOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
