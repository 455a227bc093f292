/*
 * Dispatches on kind to one of three handlers over an untyped payload. Kind 0 sends a
 * gdpr_lat_state_changed analytics event through the ConsentManager's tracker. Kind 1 runs a chain
 * of guard checks over the SyncManager's GDPR, CCPA and USP consent. At the first failed check it
 * logs and returns None; otherwise it assembles a UserState from consent, region and sync-agent
 * data. Other kinds treat the argument as a link string and, for the open_leg_int screen action,
 * expand settings items with legitimate interest before notifying the list once.
 */
package consent2

import analyticsconsent.AnalyticsConsentMapper
import bitfield.BitFieldEncoder
import privacy.PrivacyConsentState
import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.sync.dto.UserState
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import gdpr.GdprConsentState
import geo.Region
import consentlog.ConsentLog
import nslconsent.GdprnslState
import option.None
import option.Some
import settings.PurposeGroupItem
import settings.PurposeItem
import settings.SettingsInteractor
import app.sync.SyncManager
import uspconsent.UspState
import java.util.logging.Level

/**
 * Runs one of three unrelated callbacks, selected by [kind].
 */
internal class ConsentActionHandler(
    private val payload: Any,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Each kind expects a specific payload type and throws ClassCastException otherwise. Kind 0
     * takes ConsentManager and returns Unit. Kind 1 takes SyncManager and returns Some(UserState)
     * or None. Any other kind takes SettingsInteractor with a String value and returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        // kind is fixed at construction, so a given instance always takes the same branch, and
        // only the else branch reads the value argument.
        return when (kind) {
            0 -> {
                val manager = payload as ConsentManager
                val tracker = manager.tracker
                val builder = AnalyticsEvent.Builder("gdpr_lat_state_changed", false, false)
                // The tracker's shared event parameters must be applied to the builder before
                // build(), because the built event is what gets sent.
                tracker.eventParams.applyTo(builder)
                val event = builder.build()
                tracker.analytics.send(event)
                Unit
            }

            1 -> {
                val manager = payload as SyncManager
                val syncAgent = manager.syncAgent
                val gdpr = manager.gdpr
                val usp = gdpr.uspConsent
                val ccpa = gdpr.privacyConsent
                val gdprnsl = gdpr.nslConsent
                val gdprConsent = gdpr.gdprConsent
                // Guards run in a fixed order: consent completeness, known region, GDPR validity,
                // then CCPA. The first one that fails logs at CONFIG and yields null, which
                // becomes None at the end.
                val userState = if (!gdpr.isConsentComplete()) {
                    val log = ConsentLog.log
                    val level = Level.CONFIG
                    // The message is logged only when ConsentLog is enabled, but the sync is
                    // skipped either way.
                    if (log.isEnabled) {
                        log.logger.log(level, "[Sync] initial check wasn't passed, skipped")
                    }
                    null
                } else {
                    val region = manager.regionManager.region
                    // An UNKNOWN region is rejected here, since region.rawValue is later written
                    // into ConsentState.
                    if (region == Region.UNKNOWN) {
                        val log = ConsentLog.log
                        val level = Level.CONFIG
                        if (log.isEnabled) {
                            log.logger.log(level, "[Sync] region is unknown, skipped")
                        }
                        null
                    } else {
                        val gdprStatus = gdprConsent.state
                        val consentData = gdprConsent.consentData()
                        val tcfConsent = consentData.tcfConsent
                        val gdprListVersion = gdprConsent.vendorList.version()
                        val gdprListLanguage = gdprConsent.vendorList.listSettings.language().get()
                        val partnerConsent = consentData.partnerConsent
                        val analyticsListState = gdpr.eprivacyConsent.currentConsent()

                        // A known GDPR state needs a version-3 TCF consent, partner consent, a
                        // vendor list version other than -1 and a non-empty list language. An
                        // UNKNOWN GDPR state passes with none of these, and the IAB block is then
                        // left null. Example: a known state with list version -1 is skipped, while
                        // an UNKNOWN state with null tcfConsent continues.
                        if (gdprStatus != GdprConsentState.UNKNOWN &&
                            (tcfConsent == null || tcfConsent.version != 3 || partnerConsent == null ||
                                gdprListVersion == -1 || gdprListLanguage.length <= 0)
                        ) {
                            val log = ConsentLog.log
                            val level = Level.CONFIG
                            if (log.isEnabled) {
                                log.logger.log(level, "[Sync] gdpr consent not valid for sync, skipped")
                            }
                            null
                        } else {
                            val ccpaStatus = ccpa.state
                            // CCPA blocks the sync only when its state is UNKNOWN and the region
                            // is US_CA. An UNKNOWN CCPA state in any other region continues with
                            // atConsent left null.
                            if (ccpaStatus != PrivacyConsentState.UNKNOWN || region != Region.US_CA) {
                                val uspStatus = usp.state
                                val uspDate = usp.timestamp()
                                // USP is optional here: an UNKNOWN state leaves the usp field null
                                // instead of skipping the sync.
                                val uspState = if (uspStatus == UspState.UNKNOWN) {
                                    null
                                } else {
                                    UserState.Usp(
                                        uspStatus.rawValue,
                                        SyncManager.formatTimestamp(uspDate)
                                    )
                                }

                                // The requestsState enabled flag is sent as 1 or 0.
                                val psActiveState = if (manager.gdpr.requestsState.isEnabled) 1 else 0

                                // The IAB block is built only for a known GDPR state, which is the
                                // case the validity check above fully verified.
                                val iabState = if (gdprStatus != GdprConsentState.UNKNOWN) {
                                    // These non-null assertions hold because the earlier check
                                    // rejects a known GDPR state that has a null tcfConsent or a
                                    // null partnerConsent.
                                    val tcf = tcfConsent!!
                                    val partners = partnerConsent!!
                                    val date = gdprConsent.timestamp()
                                    // Purposes, special features, vendors and offline sets are
                                    // bit-encoded, and restricted stays null when absent. Partner
                                    // flags map true to 1 and false to 0. Only visible
                                    // analytics-list entries are included, keyed by analytics id,
                                    // with each value derived from the current ePrivacy consent.
                                    UserState.ConsentState.Iab(
                                        gdprListVersion,
                                        gdprListLanguage,
                                        BitFieldEncoder.encode(tcf.purposes),
                                        BitFieldEncoder.encode(tcf.specialFeatures),
                                        BitFieldEncoder.encode(tcf.vendors),
                                        tcf.restricted?.let { BitFieldEncoder.encode(it) },
                                        BitFieldEncoder.encode(tcf.offline),
                                        partners.consents.mapValues { if (it.value) 1 else 0 },
                                        AnalyticsData.analyticsList
                                            .filter { it.isVisible }
                                            .associateBy(
                                                { it.analytics.id },
                                                { AnalyticsConsentMapper.toConsentValue(it, analyticsListState) }
                                            ),
                                        SyncManager.formatTimestamp(date)
                                    )
                                } else {
                                    null
                                }

                                // ATConsent carries 1 when the CCPA state agrees and 0 otherwise,
                                // along with the formatted CCPA timestamp.
                                val atConsent = if (ccpaStatus != PrivacyConsentState.UNKNOWN) {
                                    UserState.ConsentState.ATConsent(
                                        if (ccpaStatus.isAgree) 1 else 0,
                                        SyncManager.formatTimestamp(ccpa.timestamp())
                                    )
                                } else {
                                    null
                                }

                                // The stored sync etag is passed through unchanged into
                                // ConsentState.
                                val etag = gdpr.consentSync.syncSettings.etag().get()

                                // Both Facebook timestamps are integer-divided by 1000, so 5123
                                // becomes 5. The GDPR, USP and CCPA timestamps go through
                                // SyncManager.formatTimestamp instead.
                                val fbConsent = if (gdprnsl.state != GdprnslState.UNKNOWN) {
                                    val nslState = gdprnsl.state
                                    val stateTimestamp = gdprnsl.settings.stateTimestamp().get()
                                    val date = gdprnsl.timestamp()
                                    UserState.ConsentState.FacebookConsent(
                                        nslState.rawValue,
                                        stateTimestamp / 1000,
                                        date / 1000
                                    )
                                } else {
                                    null
                                }

                                // The IAB, AT and Facebook blocks are each null where their source
                                // state was UNKNOWN, while region and psActiveState are always
                                // present.
                                val consentState = UserState.ConsentState(
                                    iabState,
                                    atConsent,
                                    etag,
                                    fbConsent,
                                    region.rawValue,
                                    psActiveState
                                )

                                // The app identity fields come from the sync agent; only the app
                                // key is fetched through a method call.
                                UserState(
                                    uspState,
                                    consentState,
                                    syncAgent.getAppKey(),
                                    syncAgent.countryCode,
                                    syncAgent.appName,
                                    syncAgent.fbidfv,
                                    syncAgent.packageName
                                )
                            } else {
                                val log = ConsentLog.log
                                val level = Level.CONFIG
                                if (log.isEnabled) {
                                    log.logger.log(level, "[Sync] ccpa consent not valid for sync, skipped")
                                }
                                null
                            }
                        }
                    }
                }

                // The nullable result is wrapped so that callers receive Some or None instead of
                // null.
                if (userState != null) Some(userState) else None
            }

            else -> {
                val interactor = payload as SettingsInteractor
                // A null or non-String value makes this cast throw.
                val link = value as String
                val listState = interactor.listState
                // Any other link leaves the list untouched and sends no change notification.
                if (LinkAction.fromString(link) == LinkAction.ScreenAction.open_leg_int) {
                    for (item in listState.items) {
                        // A purpose expands only if it has legitimate interest, and continue then
                        // skips the group check for that item.
                        if (item is PurposeItem) {
                            if (item.hasLegitimateInterest) {
                                item.isExpanded = true
                            }
                            continue
                        }
                        if (item is PurposeGroupItem) {
                            // Each child with legitimate interest expands, and the group itself
                            // expands only if at least one child did. Groups with no such children
                            // keep their current state.
                            val legIntChildren = item.children.filter { it.hasLegitimateInterest }
                            legIntChildren.forEach { it.isExpanded = true }
                            if (legIntChildren.isNotEmpty()) {
                                item.isExpanded = true
                            }
                        }
                    }
                    // One notification is sent after all expansions instead of one per item.
                    listState.notifyChanged()
                }
                Unit
            }
        }
    }
}
