package app.sync

import common.SyncRequest
import identification.IdentificationManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.rx2.rxSingle
import log.SyncLog
import okhttp3.Response
import java.util.logging.Level

internal class SyncRequestHandler(
    val syncManager: SyncManager,
    val scope: IdentificationManager
) : (SyncRequest) -> Observable<Response> {

    override fun invoke(requestDto: SyncRequest): Observable<Response> {
        val logger = SyncLog.log
        val level = Level.INFO
        if (logger.isEnabled) {
            logger.logger.log(level, "[Sync] send sync request")
        }
        // The flag is cleared before sending. doOnError sets it again, so a failed request is not
        // later dropped as a duplicate.
        syncManager.settings.shouldSync().set(false)
        val installationIdSingle = rxSingle { scope.getInstallationId() }
        val advertisingIdSingle = rxSingle { scope.getAdvertisingId() }

        // Both ids must resolve before the call is built. eaid is read at the moment they do.
        return Single.zip(
            installationIdSingle,
            advertisingIdSingle,
            BiFunction<String, String, Triple<String, String, String>> { installationId, advertisingId ->
                Triple(installationId, advertisingId, scope.eaid)
            }
        ).flatMap { (installationId, advertisingId, eaid) ->
            val call = SyncRequestCall(
                dependencies = syncManager.dependencies,
                installationId = installationId,
                advertisingId = advertisingId,
                eaid = eaid,
                cmpVersion = requestDto.cmpVersion,
                sessionId = requestDto.sessionId,
                requestDto = requestDto.dto,
                gppSid = requestDto.gppSid
            )
            Single.create(call)
        }
            .toMaybe()
            .doOnSuccess { response -> response.close() }
            .doOnError { syncManager.settings.shouldSync().set(true) }
            .toObservable()
    }
}
