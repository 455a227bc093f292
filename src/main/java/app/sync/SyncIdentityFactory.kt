package app.sync

import identity.IdentityProvider

class SyncIdentityFactory(val identity: IdentityProvider) : (Any, Any) -> Any {
    override fun invoke(left: Any, right: Any): Any {
        left as String
        right as String

        // Both strings pass through in order; easyAppId is read on every call.
        return Triple(left, right, identity.easyAppId())
    }
}
