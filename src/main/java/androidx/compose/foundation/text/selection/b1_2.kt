package androidx.compose.foundation.text.selection

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import app.consent.browser.BrowserFragment

// Several one-argument lambdas share this class; b selects the body that runs on the captured c.
class b1_2(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (b) {
            0 -> a(c as Ref.BooleanRef, input as SelectableInfo)
            1 -> {
                (c as MutableState<IntSize>).value = input as IntSize
                Unit
            }
            2 -> ReceiveContentNode.a(c as ReceiveContentNode, input as DragAndDropEvent)
            else -> {
                val fragment = c as BrowserFragment
                // Each back press steps the web view back one page and keeps the callback enabled.
                // With no history left, the callback is disabled so later presses are not handled
                // here.
                if (fragment.binding().webView.canGoBack()) {
                    fragment.binding().webView.goBack()
                    fragment.backCallback().setEnabled(true)
                } else {
                    fragment.backCallback().setEnabled(false)
                }
                Unit
            }
        }
    }
}
