/*
 * Bundles two callable actions chosen by kind. Kind 0 treats the payload as an AnalyticsListConfig
 * and the argument as AnalyticsData, and returns the text from describeAnalyticsData. Any other
 * kind migrates consent to a new vendor list, which it unwraps from a ValueHolder argument.
 * Migration reads the state and stored state info from the consent store in the
 * VendorListMigration payload and derives a new state and new state info. It then logs the change
 * at CONFIG and writes through updateState only when state info exists.
 */
package consent.migration

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConfig
import consent.analytics.describeAnalyticsData
import gdpr.GdprConsentState
import consent.gdpr.VendorListMigration
import consent.gdpr.updateState
import consentlog.ConsentLog
import consent.vendor.StateInfo
import consent.vendor.VendorList
import java.util.logging.Level
import util.ValueHolder

internal class ConsentMigrationAction(
    private val payload: Any,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * The casts are not checked against kind, so a payload or argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(args: Any?): Any {
        return when (kind) {
            0 -> {
                val config = payload as AnalyticsListConfig
                val data = args as AnalyticsData
                describeAnalyticsData(data, config).toString()
            }
            else -> {
                val input = payload as VendorListMigration
                val vendorListResult = args as ValueHolder<*>
                val vendorList = vendorListResult.value as VendorList

                val stateInfoFactory = input.stateInfoFactory
                val storedStateInfo = input.consentStore.stateInfo

                val currentState = input.consentStore.state
                val newState: GdprConsentState
                val stateInfo: StateInfo?
                if (storedStateInfo == null) {
                    // Without stored state info the state is kept as it is, and only the state
                    // info is built, chosen by the ordinal of the current state.
                    newState = currentState
                    stateInfo = when (currentState.ordinal) {
                        // Ordinal 1 uses createStateInfo and ordinal 2 uses
                        // createDefaultStateInfo.
                        1 -> stateInfoFactory.createStateInfo(vendorList)
                        2 -> stateInfoFactory.createDefaultStateInfo(vendorList)
                        // Ordinals 0 and 3 produce no state info, so the store is left untouched
                        // below. Any other ordinal throws NoWhenBranchMatchedException.
                        0, 3 -> null
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    newState = when {
                        // Stored info of type 3 keeps the current state unchanged.
                        storedStateInfo.type == 3 -> currentState
                        // If stored info exists and is not type 3, ACCEPTED is downgraded to
                        // PARTIAL.
                        currentState == GdprConsentState.ACCEPTED -> GdprConsentState.PARTIAL
                        else -> {
                            // Falls back to REJECTED only when no consent or legitimate interest flags are stored.
                            val consents = storedStateInfo.consents
                            // Example: empty consents with non-empty legitimateInterests gives
                            // PARTIAL, and both empty gives REJECTED.
                            if (consents.isEmpty()) {
                                val legitimateInterests = storedStateInfo.legitimateInterests
                                if (legitimateInterests.isEmpty()) {
                                    GdprConsentState.REJECTED
                                } else {
                                    for (i in 0 until legitimateInterests.length) {
                                        if (legitimateInterests.get(i)) break
                                    }
                                    GdprConsentState.PARTIAL
                                }
                            } else {
                                for (i in 0 until consents.length) {
                                    if (consents.get(i)) break
                                }
                                GdprConsentState.PARTIAL
                            }
                        }
                    }
                    // In this branch the state info is always recomputed from the derived state,
                    // the old info and the new vendor list.
                    stateInfo = stateInfoFactory.updateStateInfo(newState, storedStateInfo, vendorList)
                }

                // The log records the old and new state and whether stored info existed, even when
                // nothing is written afterwards.
                val logger = ConsentLog.log
                if (logger.isEnabled) {
                    logger.logger.log(
                        Level.CONFIG,
                        "[ConsentMigrate] VendorList change detected, state=$currentState -> " +
                            "newState=$newState, has vendorListStateInfo=${storedStateInfo != null}"
                    )
                }

                // Writing only when stateInfo is non-null means the kept-state cases for ordinals
                // 0 and 3 never touch the store.
                if (stateInfo != null) {
                    updateState(input.consentStore, newState, vendorList, stateInfo)
                }
                // The migration branch returns Unit, and only kind 0 yields a meaningful String.
                Unit
            }
        }
    }
}
