package app.sync

import identification.IdentificationManager
import kotlinx.coroutines.CoroutineScope

internal class ConsentFlowRunTask(val identity: IdentificationManager) {
    /**
     * scope is unused; the result is whatever getAdvertisingId returns.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        identity.getAdvertisingId()
}
