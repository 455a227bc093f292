package androidx.compose.foundation.gestures

import holder.ItemHolder
import model.Item

// kind selects which of the merged function bodies runs
class ItemHolderFactory(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Other selectors wrap the argument, which must be an Item, in a new ItemHolder.
     */
    override fun invoke(t: Any?): Any? = when (kind) {
        else -> ItemHolder(t as Item)
    }
}
