/*
 * Hosts a caller-owned WebView inside a Compose layout, draws the optional MraidLog content next
 * to it, and tears the WebView down when the composable leaves composition.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.MraidLog

@Composable
internal fun AdWebView(
    webView: WebView,
    modifier: Modifier,
    mraidLog: MraidLog?
) {
    // The factory returns the caller's WebView instead of creating one, so that instance must not
    // already have another parent view.
    AndroidView(
        factory = { webView },
        modifier = modifier
    )

    mraidLog?.Content {}

    // Clean up the WebView when it leaves the composition
    DisposableEffect(webView) {
        onDispose {
            webView.stopLoading()
            // Loading about:blank clears the current page before the view is paused and detached.
            webView.loadUrl("about:blank")
            webView.onPause()
            webView.removeAllViews()
            // The WebView cannot be used again after destroy, so this runs last.
            webView.destroy()
        }
    }
}
