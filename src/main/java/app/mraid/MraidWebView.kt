/*
 * Hosts MRAID content in a WebView that cannot scroll, zoom or overscroll, runs JavaScript with
 * DOM storage, and reaches its controller only through a weak reference. Window visibility drives
 * pause and resume, which also mute and unmute audio where the WebView supports it. Size and
 * configuration changes post a SizeChangeTask on the UI thread, while notifyScreenSize recomputes
 * the screen, max, default and current rectangles in ScreenMetrics. When any of them changed, it
 * pushes the new values into the page through the controller's injectJavaScript. destroy clears
 * ready and sets destroyed before teardown, so later size notifications return early.
 */
package app.mraid

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import common.convertRectToDips
import common.getDisplayMetrics
import common.runOnUiThread
import util.RectFormatter
import java.lang.ref.WeakReference

@SuppressLint("SetJavaScriptEnabled")
class MraidWebView(
    context: Context,
    controller: MraidController
) : WebView(context) {

    private val gestureTracker: TouchTracker
    private val screenMetrics: ScreenMetrics
    /**
     * A weak reference, so this view does not keep the controller alive; destroy clears it, after
     * which getController returns null.
     */
    private val controllerRef: WeakReference<MraidController>

    /**
     * Gate for notifyScreenSize together with destroyed; destroy resets it to false.
     */
    var ready: Boolean = false
    
    var destroyed: Boolean = false
    
    var mraidWebViewListener: MraidListener? = null

    init {
        gestureTracker = TouchTracker(context)
        screenMetrics = ScreenMetrics(context)
        
        controllerRef = WeakReference(controller)
        
        setScrollContainer(false)
        isVerticalScrollBarEnabled = false
        setVerticalScrollbarOverlay(false)
        isHorizontalScrollBarEnabled = false
        setHorizontalScrollbarOverlay(false)
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        isFocusableInTouchMode = false
        // The listener returns false, so WebView still gets every touch after the tracker and
        // focus handling.
        setOnTouchListener(TouchListener())
        
        // Every instance receives the same companion ChromeClient.
        webChromeClient = chromeClient
        
        settings.apply {
            setSupportZoom(false)
            javaScriptEnabled = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }
        
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun getController(): MraidController? = controllerRef.get()

    /**
     * The click time comes from the TouchTracker, which TouchListener feeds with each touch event.
     */
    fun getClickTimeMs(): Long = gestureTracker.listener.clickTimeMs

    fun getMraidScreenMetrics(): ScreenMetrics = screenMetrics

    /**
     * The flags are set first so notifyScreenSize stops even if teardown throws; any failure is
     * logged, and the controller reference is cleared in either case.
     */
    override fun destroy() {
        ready = false
        destroyed = true
        runCatching {
            stopLoading()
            loadUrl("")
            pauseWebView()
            removeAllViews()
            super.destroy()
        }.onFailure {
            MraidLogger.logErrorThrowable("MraidWebView", it)
        }
        controllerRef.clear()
    }

    @VisibleForTesting
    fun pauseWebView() {
        MraidLogger.logLazy("MraidWebView") { "onPause" }
        // super.onPause failures are only logged, so muting still runs.
        runCatching { super.onPause() }
            .onFailure { MraidLogger.logErrorThrowable("MraidWebView", it) }
        setAudioMuted(true)
    }

    @VisibleForTesting
    fun resumeWebView() {
        MraidLogger.logLazy("MraidWebView") { "onResume" }
        runCatching { super.onResume() }
            .onFailure { MraidLogger.logErrorThrowable("MraidWebView", it) }
        setAudioMuted(false)
    }

    /**
     * An empty override keeps scroll animation from moving the content.
     */
    override fun computeScroll() {
        // scrolling is disabled
    }

    override fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean
    ): Boolean {
        // Returning false reports no overscroll, so the view never bounces or shifts at its edges.
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MraidLogger.logLazy("MraidWebView") {
            "onConfigurationChanged: " + when (newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
                Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
                Configuration.ORIENTATION_UNDEFINED -> "UNDEFINED"
                else -> "UNKNOWN"
            }
        }
        // An orientation change may not resize this view, so a size task is posted here as well.
        runOnUiThread(SizeChangeTask(this))
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        runOnUiThread(SizeChangeTask(this))
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any value other than VISIBLE, such as INVISIBLE or GONE, pauses and mutes.
        if (visibility == View.VISIBLE) {
            resumeWebView()
        } else {
            pauseWebView()
        }
    }

    /**
     * Sets the WebView's audio muted state.
     */
    private fun setAudioMuted(muted: Boolean) {
        runCatching {
            // On a WebView without MUTE_AUDIO, nothing changes apart from a verbose log line.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.MUTE_AUDIO)) {
                WebViewCompat.setAudioMuted(this, muted)
                MraidLogger.logLazy("MraidWebView") { "setAudioMuted: $muted" }
            } else {
                MraidLogger.logVerboseLazy("MraidWebView") { "setAudioMuted: not supported" }
            }
        }.onFailure {
            MraidLogger.logErrorThrowable("MraidWebView", it)
        }
    }

    fun notifyScreenSize() {
        if (!ready || destroyed) return
        val context = context
        // The parent is used when it is a View; otherwise the WebView measures itself as its own
        // root.
        val rootView = parent as? View ?: this
        val display = getDisplayMetrics(context)
        val displayW = display.widthPixels
        val displayH = display.heightPixels
        val screenSize = screenMetrics.screenSize
        val screenSizeDips = screenMetrics.screenSizeDips

        var changed = false
        // device/display size in pixels
        if (screenSize.width() != displayW || screenSize.height() != displayH) {
            screenSize.set(0, 0, displayW, displayH)
            convertRectToDips(screenSizeDips, screenSize, screenMetrics.context)
            changed = true
        }
        // get view container root
        val location = IntArray(2)
        val decorView = ViewUtils.findRootView(context, rootView)
        // If findRootView returns no ViewGroup, the max size falls back to the same view used for
        // the default position.
        val parentView = if (decorView is ViewGroup) decorView else rootView
        parentView.getLocationOnScreen(location)
        val w = parentView.width
        val h = parentView.height
        var x = location[0]
        var y = location[1]
        // updateRect takes height as its last argument. The non-short-circuit or runs every
        // updateRect call, so each rect stays current after an earlier change.
        changed = changed or screenMetrics.updateRect(x, y, w, screenMetrics.maxSize, screenMetrics.maxSizeDips, h)
        // get the parent view for the default position
        rootView.getLocationOnScreen(location)
        x = location[0]
        y = location[1]
        val rootW = rootView.width
        val rootH = rootView.height
        changed = changed or screenMetrics.updateRect(x, y, rootW, screenMetrics.defaultPosition, screenMetrics.defaultPositionDips, rootH)
        // get the MRAID view position
        getLocationOnScreen(location)
        x = location[0]
        y = location[1]
        changed = changed or screenMetrics.updateRect(x, y, width, screenMetrics.currentPosition, screenMetrics.currentPositionDips, height)

        if (changed) {
            mraidWebViewListener?.let { listener ->
                val bridge = listener as MraidController.ControllerBridge
                val outerController = bridge.controller
                // Values are pushed only after the controller has loaded and while the placement
                // is not HIDDEN; otherwise they stay cached in ScreenMetrics.
                if (outerController.loaded.get() && outerController.state != PlacementState.HIDDEN) {
                    val screenW = screenSizeDips.width()
                    val screenH = screenSizeDips.height()
                    val maxW = screenMetrics.maxSizeDips.width()
                    val maxH = screenMetrics.maxSizeDips.height()
                    val currentPosStr = RectFormatter.formatRect(screenMetrics.currentPositionDips)
                    val defaultPosStr = RectFormatter.formatRect(screenMetrics.defaultPositionDips)
                    val viewableW = screenMetrics.currentPositionDips.width()
                    val viewableH = screenMetrics.currentPositionDips.height()
                    // All five calls go in one injected string. The size-change event uses the
                    // current position's dip size, so a 320x50 current rect fires
                    // fireSizeChangeEvent(320,50).
                    outerController.injectJavaScript("mraid.setScreenSize($screenW,$screenH);" +
                            "mraid.setMaxSize($maxW,$maxH);" +
                            "mraid.setCurrentPosition($currentPosStr);" +
                            "mraid.setDefaultPosition($defaultPosStr);" +
                            "mraid.fireSizeChangeEvent($viewableW,$viewableH);")
                }
            }
        }
    }

    inner class TouchListener : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            gestureTracker.onTouchEvent(motionEvent)
            // Only press and release take focus; moves and other actions go only to the tracker.
            if (motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_UP) {
                if (!view.hasFocus()) {
                    view.requestFocus()
                }
            }
            return false
        }
    }

    companion object {
        val chromeClient: ChromeClient = ChromeClient()
    }
}
