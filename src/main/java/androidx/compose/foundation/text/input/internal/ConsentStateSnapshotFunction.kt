/*
 * Treats its SyncManager target as a function from Unit to the StateSnapshotMapper result for the
 * manager's gdpr field.
 */
package androidx.compose.foundation.text.input.internal

import consent2.StateSnapshotMapper
import app.sync.SyncManager

class ConsentStateSnapshotFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            else -> {
                val syncManager = target as SyncManager
                // Any other input, null included, fails this cast before the mapper is built.
                value as Unit
                // Returns the consent manager's current state.
                StateSnapshotMapper(syncManager.gdpr).invoke(Unit)
            }
        }
    }
}
