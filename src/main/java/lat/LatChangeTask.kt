package lat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Passes a new LAT value on to those who follow the provider's changes. The continuation is the
 * launching coroutine's, unused here.
 */
class LatChangeTask(
    private val provider: LatProvider,
    private val isEnabled: Boolean?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        provider.mutableChanges.emit(isEnabled)
    }
}
