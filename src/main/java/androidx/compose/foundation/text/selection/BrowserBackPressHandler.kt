package androidx.compose.foundation.text.selection

import app.consent.browser.BrowserFragment

// Several one-argument lambdas share this class; b selects the body that runs on the captured c.
class BrowserBackPressHandler(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (b) {
            else -> {
                val fragment = c as BrowserFragment
                // Each back press steps the web view back one page and keeps the callback enabled.
                // With no history left, the callback is disabled and the page is left through the
                // consent navigator.
                if (fragment.binding().webView.canGoBack()) {
                    fragment.binding().webView.goBack()
                    fragment.backCallback().setEnabled(true)
                } else {
                    fragment.backCallback().setEnabled(false)
                    fragment.goBack()
                }
                Unit
            }
        }
    }
}
