package consentsync

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the consent sync to send the consent after each answer; reset drops what was sent.
 */
internal class ConsentSyncManager {

    private val requests = PublishSubject.create<Boolean>()

    /** true for a send of an accepted consent, false for a rejected one. */
    val syncRequests: Observable<Boolean> = requests

    @Volatile
    var sentCount: Int = 0
        private set

    fun request(accepted: Boolean) {
        sentCount++
        requests.onNext(accepted)
    }

    fun reset() {
        sentCount = 0
    }
}

internal class AcceptedSyncJob(private val manager: ConsentSyncManager, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.request(true)
}

internal class RejectedSyncJob(private val manager: ConsentSyncManager, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.request(false)
}
