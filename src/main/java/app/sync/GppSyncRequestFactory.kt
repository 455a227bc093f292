package app.sync

import androidx.compose.foundation.lazy.grid.a0_2
import com.lorrafen.consent2.sync.dto.SyncRequestDto
import f40.h_2
import syncdata.DtoHolder

/**
 * Builds a sync request from an (instanceId, adid, easyAppId) triple plus the current settings and
 * session.
 */
class GppSyncRequestFactory(
    val manager: SyncManager,
    val dto: DtoHolder
) : (Any) -> Any {
    override fun invoke(event: Any): Any {
        // Any other event type, or a non-String element, throws ClassCastException.
        event as Triple<*, *, *>
        val instanceId = event.first as String
        val adid = event.second as String
        val easyAppId = event.third as String

        val dependencies = manager.dependencies
        val dto = this.dto.value as SyncRequestDto
        val settings = manager.gdprConsentSettings
        val gppSid = settings.gppSid()
        val session = manager.sessionTracker.getSession().id
        val changedAt = settings.changedAt()

        val request = SyncRequestCall(
            dependencies,
            instanceId,
            adid,
            easyAppId,
            changedAt,
            session,
            dto,
            gppSid
        )
        return h_2(
            f40.a_2(request),
            androidx.constraintlayout.core.state.a_2(a0_2(dependencies, 1))
        ).c(n40.a_2.c)
    }
}
