/*
 * Suspends the calling coroutine for 300 ms and then returns.
 */
package app.consent.factories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Easy flow finish delay handler.
 */
class EasyFlowFinishDelay : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(300L)
    }
}
