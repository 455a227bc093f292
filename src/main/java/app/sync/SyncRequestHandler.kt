/*
 * Sends one sync request and turns its outcome into at most one parsed JSON map. It fetches the
 * installation and advertising ids together, pairs them with the eaid, and passes them to
 * GppSyncRequestFactory through LoadCompletionAdapter. A successful body is parsed and given to
 * GdprSyncResponseHandler.
 */
package app.sync

import common.SyncRequest
import identification.IdentificationManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.rx2.rxSingle
import log.SyncLog
import java.util.logging.Level

internal class SyncRequestHandler(
    val syncManager: SyncManager,
    val identity: IdentificationManager
) : (SyncRequest) -> Observable<Map<*, *>> {

    override fun invoke(requestDto: SyncRequest): Observable<Map<*, *>> {
        val logger = SyncLog.log
        val level = Level.INFO
        if (logger.isEnabled) {
            logger.logger.log(level, "[Sync] send sync request")
        }
        // The flag is cleared before sending, so the debounce stage treats the next identical
        // request as a repeat. doOnError sets it back, which lets a failed sync be retried when
        // the network returns or when the same request is built again.
        syncManager.settings.shouldSync().set(false)
        val installationIdSingle = rxSingle { identity.getInstallationId() }
        val advertisingIdSingle = rxSingle { identity.getAdvertisingId() }

        // The eaid is read when both ids have arrived, not when the handler starts.
        return Single.zip(
            installationIdSingle,
            advertisingIdSingle,
            BiFunction<String, String, Triple<String, String, String>> { installationId, advertisingId ->
                Triple(installationId, advertisingId, identity.eaid)
            }
        ).flatMap(LoadCompletionAdapter(GppSyncRequestFactory(syncManager, requestDto)))
            .toMaybe()
            // An HTTP error fails the sync too; the answer's fields go to the response handler.
            .map { response ->
                response.use {
                    // Example: a 503 throws IllegalStateException "sync: HTTP 503" inside use, so
                    // the body is still closed before the error path runs.
                    check(it.isSuccessful) { "sync: HTTP ${it.code}" }
                    syncManager.dependencies.gson.fromJson(it.body!!.string(), Map::class.java) as Map<*, *>
                }
            }
            .doOnSuccess { GdprSyncResponseHandler(syncManager).invoke(it) }
            .doOnError { syncManager.settings.shouldSync().set(true) }
            // A failed sync ends here, so the next change is still sent.
            .onErrorComplete()
            .toObservable()
    }
}
