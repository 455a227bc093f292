package app.sync

import identity.IdentityProvider
import kotlinx.coroutines.CoroutineScope

class ConsentFlowRunTask(val identity: IdentityProvider) {
    /**
     * scope is unused; the result is whatever loadAdid returns.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        identity.loadAdid()
}
