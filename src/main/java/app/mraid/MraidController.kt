package app.mraid

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import bridge.command.JsCommandMessage
import bridge.command.JsCommandNotFoundLogger
import bridge.command.JsCommandPolicy
import bridge.command.JsCommandRegistry
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows one MRAID creative in an [MraidWebView]: the page gets the mraid object, its sizes once
 * loaded, and each command it sends (an mraid:// navigation) runs when the handler's scope allows
 * this placement.
 */
class MraidController(context: Context, val scope: JsCommandPolicy.Scope) {
    /**
     * Only the bridge's onPageFinished sets this to true.
     */
    val loaded = AtomicBoolean(false)

    /**
     * Starts at LOADING and becomes DEFAULT in onPageFinished; nothing in this file sets HIDDEN.
     */
    @Volatile
    var state: PlacementState = PlacementState.LOADING

    val webView = MraidWebView(context, this)

    init {
        // Because one bridge serves both roles, page-load and navigation callbacks reach the same
        // controller.
        val bridge = ControllerBridge(this)
        webView.webViewClient = bridge
        webView.mraidWebViewListener = bridge
    }

    fun loadContent(markup: String) {
        // The script comes before the markup, so window.mraid exists before the creative's own
        // scripts run.
        webView.loadDataWithBaseURL(null, "<script>$MRAID_JS</script>$markup", "text/html", "UTF-8", null)
    }

    fun injectJavaScript(script: String) {
        webView.evaluateJavascript(script, null)
    }

    fun handleJsCommand(command: String, params: HashMap<String, String>) {
        val handler = JsCommandRegistry.findHandler(command)
        if (handler == null) {
            MraidLogger.logLazy(TAG, JsCommandNotFoundLogger())
            return
        }
        val policy = handler.policy
        // A handler whose policy is ALL runs on any placement. Any other policy must equal this
        // controller's scope, or the command is logged and dropped.
        if (policy != JsCommandPolicy.Scope.ALL && policy != scope) {
            MraidLogger.logLazy(TAG) { "handleJsCommand - $command refused: $policy only, this is $scope" }
            return
        }
        MraidLogger.logLazy(TAG, JsCommandMessage(command))
        handler.handleCommand(webView, command, params)
    }

    /**
     * The web view's client and listener: marks the creative loaded and hands on its commands.
     */
    class ControllerBridge(val controller: MraidController) : WebViewClient(), MraidListener {
        override fun onPageFinished(view: WebView, url: String?) {
            controller.loaded.set(true)
            controller.state = PlacementState.DEFAULT
            controller.webView.ready = true
            controller.webView.notifyScreenSize()
        }

        @Deprecated("Also called for the WebResourceRequest form")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            if (uri.scheme != "mraid") return false
            val params = HashMap<String, String>()
            uri.queryParameterNames.forEach { params[it] = uri.getQueryParameter(it) ?: "" }
            controller.handleJsCommand(uri.host ?: "", params)
            return true
        }
    }

    private companion object {
        const val TAG = "MraidController"

        /** The mraid object: what the controller sets, what the creative reads, and its commands. */
        const val MRAID_JS = """window.mraid = (function () {
  var sizes = {}, listeners = {};
  function rect(x, y, w, h) { return {x: x, y: y, width: w, height: h}; }
  function command(name, query) { location.href = 'mraid://' + name + (query ? '?' + query : ''); }
  return {
    setScreenSize: function (w, h) { sizes.screen = rect(0, 0, w, h); },
    setMaxSize: function (w, h) { sizes.max = rect(0, 0, w, h); },
    setCurrentPosition: function (x, y, w, h) { sizes.current = rect(x, y, w, h); },
    setDefaultPosition: function (x, y, w, h) { sizes.default = rect(x, y, w, h); },
    fireSizeChangeEvent: function (w, h) { (listeners.sizeChange || []).forEach(function (f) { f(w, h); }); },
    getScreenSize: function () { return sizes.screen; },
    getMaxSize: function () { return sizes.max; },
    getCurrentPosition: function () { return sizes.current; },
    getDefaultPosition: function () { return sizes.default; },
    addEventListener: function (event, f) { (listeners[event] = listeners[event] || []).push(f); },
    close: function () { command('close'); },
    expand: function (url) { command('expand', url ? 'url=' + encodeURIComponent(url) : ''); }
  };
})();"""
    }
}
