/*
 * Holds a slot table of movable content and extracts the nested movable content states named by
 * references. The references are filtered to those anchored in this table, sorted by anchor
 * position, and visited with one writer that only moves forward: the companion helpers close
 * groups until the target lies inside, then open groups down to its parent, so each nested group
 * is reached in a single pass. The writer is closed committing on success and discarding on any
 * throw, which is then rethrown.
 */
package androidx.compose.runtime

import androidx.collection.MutableObjectList
import androidx.collection.ObjectList
import androidx.collection.ScatterMap
import androidx.collection.emptyScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.sortedBy

@InternalComposeApi
class MovableContentState(internal val slotTable: SlotTable) {

    companion object {
        /**
         * Ends groups, skipping their remaining content, until index lies before the current
         * group's end or no parent is open; passing Int.MAX_VALUE closes every open group.
         */
        private fun closeToGroupContaining(writer: SlotWriter, index: Int) {
            while (writer.parent >= 0 && index >= writer.currentGroupEnd) {
                writer.skipToGroupEnd()
                writer.endGroup()
            }
        }

        private fun openParent(writer: SlotWriter, index: Int) {
            closeToGroupContaining(writer, index)
            while (writer.currentGroup != index && !writer.isGroupEnd) {
                if (index < writer.nextGroup) {
                    writer.startGroup()
                } else {
                    writer.skipGroup()
                }
            }
            if (writer.currentGroup != index) {
                composeImmediateRuntimeError("Unexpected slot table structure")
            }
            writer.startGroup()
        }
    }

    internal fun extractNestedStates(
        applier: Applier<*>,
        references: ObjectList<MovableContentStateReference>
    ): ScatterMap<MovableContentStateReference, MovableContentState> {
        var references = references
        // Keep only the references whose anchors belong to this slot table.
        if (references.any { !slotTable.ownsAnchor(it.anchor) }) {
            val owned = MutableObjectList<MovableContentStateReference>()
            references.forEach { reference ->
                if (slotTable.ownsAnchor(reference.anchor)) {
                    owned.add(reference)
                }
            }
            references = owned
        }
        // The sort is needed because the writer only moves forward; an unsorted list could ask for
        // a group already passed.
        val sorted = references.sortedBy { slotTable.anchorIndex(it.anchor) }
        if (sorted.isEmpty()) {
            return emptyScatterMap()
        }
        val map = mutableScatterMapOf<MovableContentStateReference, MovableContentState>()
        val writer = slotTable.openWriter()
        try {
            sorted.forEach { reference ->
                val anchorIndex = writer.anchorIndex(reference.anchor)
                val parent = writer.parent(anchorIndex)
                closeToGroupContaining(writer, parent)
                openParent(writer, parent)
                // Steps from the start of the parent's content to the anchored group itself.
                writer.advanceBy(anchorIndex - writer.currentGroup)
                map[reference] = extractMovableContentAtCurrent(reference.composition, reference, writer, applier)
            }
            closeToGroupContaining(writer, Int.MAX_VALUE)
        } catch (e: Throwable) {
            writer.close(false)
            throw e
        }
        writer.close(true)
        return map
    }
}
