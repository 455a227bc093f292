package app.sync

import identification.IdentificationManager
import kotlinx.coroutines.CoroutineScope

internal class ConsentFlowAwaitTask(val identity: IdentificationManager) {
    /**
     * Suspends until the installation id is known, then returns it.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        identity.getInstallationId()
}
