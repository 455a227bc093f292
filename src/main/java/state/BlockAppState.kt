package state

import android.os.Process
import ji.AppStateStore

/**
 * The "app blocked" screen's state; close writes the app block's store and ends the app.
 */
class BlockAppState(@JvmField val store: AppStateStore) {
    fun close() {
        store.flush()
        Process.killProcess(Process.myPid())
    }
}
