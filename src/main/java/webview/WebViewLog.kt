package webview

import logutils.LogChannel

/**
 * Log channel of the in-app web pages.
 */
object WebViewLog {
    val log: LogChannel = LogChannel("WebView")
}
