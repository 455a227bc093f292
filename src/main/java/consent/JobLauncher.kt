package consent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs the "app blocked" screen's wait for the consent in scope, one job at a time.
 */
internal class JobLauncher(val scope: CoroutineScope, private val consent: suspend () -> Unit) {
    var job: Job? = null

    /** Returns once what the screen waits for before the app ends is done (the consent screen gives no wait). */
    suspend fun awaitConsent() = consent()
}
