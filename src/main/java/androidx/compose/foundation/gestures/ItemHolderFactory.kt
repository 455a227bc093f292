package androidx.compose.foundation.gestures

import holder.ItemHolder
import model.Item

// b selects which of the merged function bodies runs
class ItemHolderFactory(@JvmField val b: Int) : (Any?) -> Any? {
    /**
     * Other selectors wrap the argument, which must be an Item, in a new ItemHolder.
     */
    override fun invoke(t: Any?): Any? = when (b) {
        else -> ItemHolder(t as Item)
    }
}
