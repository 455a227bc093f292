package androidx.compose.foundation.text.selection

import app.consent.browser.BrowserFragment

// Several one-argument lambdas share this class; kind selects the body that runs on the captured target.
class BrowserBackPressHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            else -> {
                val fragment = target as BrowserFragment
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
