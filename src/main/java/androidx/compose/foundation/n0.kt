package androidx.compose.foundation

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.p0_2

// b selects which of the merged function bodies runs
class n0(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    /**
     * The expected type of c depends on b; a mismatch throws ClassCastException.
     */
    override fun invoke(t: Any?): Any? = when (b) {
        0 -> a(c as p0_2, t as TraversableNode)

        else -> SnapshotStateObserver.c(c as SnapshotStateObserver, t)
    }
}
