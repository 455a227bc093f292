/*
 * Turns an identity triple into a Single whose subscription performs the sync call, built from the
 * manager's dependencies and from fields read from the request on each invoke.
 */
package app.sync

import common.SyncRequest
import io.reactivex.Single

/**
 * Builds a sync request from an (instanceId, adid, eaid) triple plus the request's settings and
 * session.
 */
internal class GppSyncRequestFactory(
    val manager: SyncManager,
    val syncRequest: SyncRequest
) : (Any) -> Any {
    override fun invoke(event: Any): Any {
        // All three elements must be non-null Strings; a null or any other type makes the cast
        // throw before any request is built.
        event as Triple<*, *, *>
        val instanceId = event.first as String
        val adid = event.second as String
        val eaid = event.third as String

        val dependencies = manager.dependencies
        val dto = syncRequest.dto
        val gppSid = syncRequest.gppSid
        val session = syncRequest.sessionId
        val cmpVersion = syncRequest.cmpVersion

        val request = SyncRequestCall(
            dependencies,
            instanceId,
            adid,
            eaid,
            cmpVersion,
            session,
            dto,
            gppSid
        )
        return Single.create(request)
    }
}
