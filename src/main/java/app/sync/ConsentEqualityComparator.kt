package app.sync

import syncdata.ConsentSnapshot

class ConsentEqualityComparator(val manager: SyncManager) : (Any, Any) -> Any {
    override fun invoke(left: Any, right: Any): Any {
        left as ConsentSnapshot
        right as ConsentSnapshot
        // Equal snapshots still count as different while a sync is required.
        return (left == right) && !manager.preferences.syncRequired().get()
    }
}
