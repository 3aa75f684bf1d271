/*
 * Shows verification codes as high-importance notifications with a bundled sound. On Android 8 and
 * up, setCodeNotificationChannel must run before showCodeNotification, since the notification
 * names its channel only by id. Both functions share that channel id and one fixed notification
 * id, so each new code replaces the one shown.
 */
package com.jalvenia.apps.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.jalvenia.apps.R

private const val CODE_CHANNEL_ID = "code_channel"
/**
 * One id for every code, so notify replaces the shown notification instead of adding another.
 */
private const val CODE_NOTIFICATION_ID = 1

/**
 * An android.resource URI to the raw sound. The channel and the notification both use it.
 */
private fun Context.pushSound(): Uri =
    Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/${R.raw.push_sound}")

/**
 * The channel that verification codes are shown on; creating it again changes nothing.
 */
fun setCodeNotificationChannel(context: Context) {
    // Channels exist only from Android 8. Earlier versions take the sound from the notification
    // itself.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val channel = NotificationChannel(
        CODE_CHANNEL_ID,
        context.getString(R.string.code_channel_name),
        NotificationManager.IMPORTANCE_HIGH
    ).apply {
        description = context.getString(R.string.channel_description)
        setSound(
            context.pushSound(),
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        )
    }
    NotificationManagerCompat.from(context).createNotificationChannel(channel)
}

/**
 * Shows the verification code as a notification; a newer code replaces the shown one.
 */
fun showCodeNotification(context: Context, code: String) {
    val notification = NotificationCompat.Builder(context, CODE_CHANNEL_ID)
        .setSmallIcon(R.drawable.logo)
        .setColor(ContextCompat.getColor(context, R.color.notification_accent))
        .setContentTitle(context.getString(R.string.code_title))
        .setContentText(code)
        .setSound(context.pushSound())
        .setAutoCancel(true)
        .build()
    NotificationManagerCompat.from(context).notify(CODE_NOTIFICATION_ID, notification)
}
