/*
 * Kind 0 reports a GDPR state and payload Pair as ready only when the state is not UNKNOWN and
 * both TCF and partner consent are non-null; other kinds only cast the event to HttpsURLConnection
 * and return Unit.
 */
package app.sync

import gdpr.ConsentData as GdprConsentPayload
import gdpr.GdprConsentState
import javax.net.ssl.HttpsURLConnection

class SyncReadyCheck(val kind: Int) : (Any) -> Any {
    override fun invoke(event: Any): Any = when (kind) {
        0 -> {
            event as Pair<*, *>
            val state = event.first as GdprConsentState
            val payload = event.second as GdprConsentPayload
            state != GdprConsentState.UNKNOWN && payload.tcfConsent != null && payload.partnerConsent != null
        }
        else -> {
            event as HttpsURLConnection
            Unit
        }
    }
}
