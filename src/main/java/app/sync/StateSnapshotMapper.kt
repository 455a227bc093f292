package app.sync

import com.inmobi.media.N2
import com.inmobi.media.Xa

class StateSnapshotMapper(
    val state: Any,
    val kind: Int
) : (Any) -> Any {
    /**
     * kind 0 turns a Unit event into the current GDPR (state, payload) pair.
     */
    override fun invoke(event: Any): Any = when (kind) {
        0 -> {
            event as Unit
            (state as SyncManager).settings.gdpr.run { Pair(getState(), consentPayload()) }
        }
        else -> Xa.a(state as Xa, event as N2)
    }
}
