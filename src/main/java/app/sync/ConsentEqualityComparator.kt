/*
 * Treats two consent snapshots as the same only while no sync is required, so a pending sync makes
 * even equal snapshots count as different.
 */
package app.sync

import consent2.ConsentSnapshot

internal class ConsentEqualityComparator(val manager: SyncManager) : (Any, Any) -> Any {
    override fun invoke(left: Any, right: Any): Any {
        left as ConsentSnapshot
        right as ConsentSnapshot
        return (left == right) && !manager.settings.shouldSync().get()
    }
}
