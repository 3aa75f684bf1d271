package com.onesignal

import org.json.JSONObject

/**
 * Opens a notification as OneSignal does when the user taps one: the handler the app registered
 * gets a result whose notification carries additionalData.
 */
fun openNotification(additionalData: JSONObject) {
    val payload = JSONObject().put("custom", JSONObject().put("i", "notification-1").put("a", additionalData))
    OneSignal.notificationOpenedHandler.notificationOpened(
        OSNotificationOpenedResult(OSNotification(payload), OSNotificationAction(OSNotificationAction.ActionType.Opened, null))
    )
}
