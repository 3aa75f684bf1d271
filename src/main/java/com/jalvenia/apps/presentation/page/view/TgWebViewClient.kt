/*
 * Routes WebView navigation: links with the tg: scheme become a view intent handed to openTg
 * instead of loading, while all other URLs fall through to the base client. Main-frame load
 * errors, page starts and page finishes are passed to the caller's callbacks, each before the base
 * client handles them.
 */
package com.jalvenia.apps.presentation.page.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.google.accompanist.web.AccompanistWebViewClient

class TgWebViewClient(
    private val openTg: (Intent, String) -> Unit,
    private val onError: (Int) -> Unit,
    private val onStarted: (String) -> Unit,
    private val onFinished: (String) -> Unit
) : AccompanistWebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request turns into the text "null" here, so it never matches and goes to the base
        // client.
        if (request?.url.toString().startsWith("tg:")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString()))
                intent.apply {
                    // These flags let the intent resolve only to a non-browser app that is the
                    // default handler, so a browser or chooser is never offered.
                    flags = Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER or Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT
                }
                openTg(intent, request?.url.toString())
            } catch (_: Exception) {
            }
            // True is returned even when building or opening the intent throws, so the WebView
            // never loads a tg: URL itself.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Only the page's own load is reported; a failed part of a loaded page is not.
        error?.takeIf { request?.isForMainFrame != false }?.let {
            onError(it.errorCode)
        }
        super.onReceivedError(view, request, error)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // A null URL is reported as the text "empty".
        onStarted(url ?: "empty")
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        onFinished(url ?: "empty")
        super.onPageFinished(view, url)
    }
}
