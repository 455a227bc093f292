package app.sync

import identity.IdentityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ConsentFlowAwaitTask(val identity: IdentityProvider) {
    /**
     * Suspends until instanceIdFlow emits, then returns that first value.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        identity.instanceIdFlow.first()
}
