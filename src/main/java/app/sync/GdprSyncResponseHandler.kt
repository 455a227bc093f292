/*
 * Handles a successful sync response map in two steps. First it sends a gdpr_consent_sent
 * analytics event that describes the current ePrivacy consent. Then it decodes the response's GPP
 * header and section id and stores the decoded strings in the GDPR consent settings. Decode
 * failures are logged and handed to GppErrorReporter, which sends a gdpr_gpp_error event, and the
 * handler returns Unit either way.
 */
package app.sync

import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import consentanalytics.AnalyticsStateFormatter
import consentlog.ConsentLog
import gdpr.GdprConsentManager
import java.util.logging.Level

internal class GdprSyncResponseHandler(val manager: SyncManager) : (Any) -> Any {
    @Suppress("LongMethod")
    override fun invoke(event: Any): Any {
        event as Map<*, *>
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "[Sync] sync request success, response=$event")
        }

        with(manager) {
            val state = gdpr.eprivacyConsent.currentConsent()
            val consentEvent = AnalyticsEvent.Builder("gdpr_consent_sent", false, false)
            syncEvents.eventParams.applyTo(consentEvent)
            consentEvent.putParam(
                AnalyticsData.analyticsList
                    .filter { it.isVisible }
                    .joinToString("", transform = AnalyticsStateFormatter(state, 0)),
                "consent_analytics_state"
            )
            syncEvents.optInConsentInfo.applyTo(consentEvent)
            syncEvents.analytics.send(consentEvent.build())

            with(gdprConsentSettings) {
                val reportErrorHandler = GppErrorReporter(manager)

                // Any pending GPP data is cleared before decoding, so it is gone even when
                // decoding then fails.
                pendingGppData()?.let { clearGppData(it) }

                // A missing key gives an empty string after trimming, so decoding still runs, with
                // empty input.
                val header = event["IABGPP_HDR_GppString"]?.toString()?.trim().orEmpty()

                val sectionId = event["IABGPP_GppSID"]?.toString()?.trim().orEmpty()

                // Only the decode call is inside runCatching; an exception thrown while saving in
                // onSuccess propagates to the caller and is not reported.
                runCatching {
                    GdprConsentManager.getMapForEncodedStringMap(header, sectionId)
                }
                    .onSuccess {
                        iabStorage.setIabStringResponse(event)
                        it.forEach { (key, value) ->
                            // each value is saved under its legacy key, if one is mapped,
                            // and under IABGPP_<key>_String
                            legacyKeys[key]?.let { legacyKey ->
                                saveString(legacyKey, value)
                            }

                            saveString("IABGPP_${key}_String", value)
                        }

                        applyChanges()
                    }
                    .onFailure {
                        val errorLog = ConsentLog.log
                        if (errorLog.isEnabled) {
                            errorLog.logger.log(
                                Level.INFO,
                                "$logTag Error processing GPP string: CODE: ${it.message}"
                            )
                        }
                        reportErrorHandler(it)
                    }
            }
        }
        return Unit
    }
}
