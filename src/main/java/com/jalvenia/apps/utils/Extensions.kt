package com.jalvenia.apps.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.media.MediaPlayer
import android.media.SoundPool
import android.widget.TextView
import android.widget.Toast
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * The number without its leading "+", as the backend takes it.
 */
fun noPlus(phoneNumber: String): String = phoneNumber.removePrefix("+")

/**
 * One character a line, for a label written down a narrow column.
 */
fun String.toVertical(): String = toList().joinToString("\n")

/**
 * A WebView state that loads this URL.
 */
fun String.asWebViewState(): WebViewState = WebViewState(WebContent.Url(this))

/**
 * Loads a sound at normal priority and gives its id in this pool.
 */
fun SoundPool.load(context: Context, resId: Int): Int = load(context, resId, 1)

fun SharedPreferences.Editor.putIntAndApply(key: String, value: Int) {
    putInt(key, value).apply()
}

/**
 * Pauses only a player that is playing; pausing one that is not is an error for MediaPlayer.
 */
fun MediaPlayer.safePause() {
    if (isPlaying) pause()
}

/**
 * A dark glow of the given radius round the text, so a label stays readable on any background.
 */
@JvmOverloads
fun TextView.shadow(width: Float = 8f) {
    setShadowLayer(width, 0f, 0f, Color.BLACK)
}
