/*
 * Web view client that reports main-frame load failures and HTTP error statuses to the controller
 * supplied by a subclass, and lets that controller decide URL overrides, logging each one.
 */
package ui.state

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.logging.Level
import webview.WebViewLog

internal abstract class WebErrorClient : WebViewClient() {

    protected abstract fun controller(): WebViewController

    /**
     * Subresource failures are ignored; the platform's negative ERROR_ codes and HTTP statuses
     * such as 404 both go to reportError.
     */
    final override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            controller().reportError(error.errorCode)
        }
    }

    final override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        // As above, only a main-frame HTTP error status is reported.
        if (request.isForMainFrame) {
            controller().reportError(errorResponse.statusCode)
        }
    }

    final override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // controller() is called outside runCatching, so an exception from it propagates; an
        // exception from overrideUrl is logged and yields false, so the web view loads the URL
        // itself.
        val controller = controller()
        val log = WebViewLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "Override url: $url")
        }
        return runCatching {
            controller.overrideUrl(url)
        }.onFailure {
            val errorLog = WebViewLog.log
            if (errorLog.isEnabled) {
                errorLog.logger.log(Level.SEVERE, "Unable to override url: $url", it)
            }
        }.getOrDefault(false)
    }

}
