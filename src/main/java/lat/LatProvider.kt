package lat

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The device's limit-ad-tracking (LAT) setting as last told, and whether a value is still awaited.
 */
class LatProvider {
    val latEnabled = AtomicBoolean(false)

    val updatePending = AtomicBoolean(true)

    internal val mutableChanges = MutableSharedFlow<Boolean?>(extraBufferCapacity = 1)

    /** Each LAT value told, as LatChangeTask passes it on. */
    val changes: SharedFlow<Boolean?> = mutableChanges
}
