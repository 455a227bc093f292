package app.mraid

/**
 * Measures the web view again once its size or the configuration has changed and tells the creative.
 */
internal class SizeChangeTask(private val view: MraidWebView) : Runnable {
    override fun run() {
        view.notifyScreenSize()
    }
}
