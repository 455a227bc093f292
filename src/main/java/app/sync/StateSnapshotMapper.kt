/*
 * For a Unit event, pairs the SyncManager held in state with its GDPR consent data, whatever kind
 * is.
 */
package app.sync

class StateSnapshotMapper(
    val state: Any,
    val kind: Int
) : (Any) -> Any {
    override fun invoke(event: Any): Any = when (kind) {
        else -> {
            event as Unit
            (state as SyncManager).gdpr.gdprConsent.run { Pair(state, consentData()) }
        }
    }
}
