package app.sync

import identification.IdentificationManager

internal class SyncIdentityFactory(val identity: IdentificationManager) : (Any, Any) -> Any {
    override fun invoke(left: Any, right: Any): Any {
        left as String
        right as String

        // Both strings pass through in order; eaid is read on every call.
        return Triple(left, right, identity.eaid)
    }
}
