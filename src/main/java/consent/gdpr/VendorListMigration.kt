package consent.gdpr

import consent.vendor.BitVector
import consent.vendor.StateInfo
import consent.vendor.VendorList
import gdpr.GdprConsentState
import java.util.BitSet

/**
 * What the GDPR answer is moved to a new vendor list with.
 */
internal class VendorListMigration(val stateInfoFactory: StateInfoFactory, val consentStore: GdprConsentStore)

/**
 * Builds the answer per vendor of a vendor list.
 */
internal class StateInfoFactory {

    /** Every vendor of the list accepted. */
    fun createStateInfo(vendorList: VendorList): StateInfo? = build(1, vendorList) { true }

    /** No vendor of the list accepted. */
    fun createDefaultStateInfo(vendorList: VendorList): StateInfo? = build(2, vendorList) { false }

    /**
     * The stored answer carried over to the list: each vendor keeps its bits, a new one has none.
     */
    fun updateStateInfo(state: GdprConsentState, stateInfo: StateInfo, vendorList: VendorList): StateInfo? {
        val size = (vendorList.vendors.keys.maxOrNull() ?: 0) + 1
        val consents = BitSet(size)
        val legitimateInterests = BitSet(size)
        vendorList.vendors.keys.forEach { id ->
            consents.set(id, id < stateInfo.consents.length && stateInfo.consents.get(id))
            legitimateInterests.set(id, id < stateInfo.legitimateInterests.length && stateInfo.legitimateInterests.get(id))
        }
        return StateInfo(stateInfo.type, vendorList.version, BitVector(consents, size), BitVector(legitimateInterests, size))
    }

    private fun build(type: Int, vendorList: VendorList, accepted: (VendorList.Vendor) -> Boolean): StateInfo {
        val size = (vendorList.vendors.keys.maxOrNull() ?: 0) + 1
        val consents = BitSet(size)
        val legitimateInterests = BitSet(size)
        vendorList.vendors.values.filter(accepted).forEach {
            consents.set(it.id)
            if (it.legIntPurposes.isNotEmpty()) legitimateInterests.set(it.id)
        }
        return StateInfo(type, vendorList.version, BitVector(consents, size), BitVector(legitimateInterests, size))
    }
}

/**
 * Stores the GDPR answer with its answer per vendor of the vendor list.
 */
internal fun updateState(store: GdprConsentStore, newState: GdprConsentState, vendorList: VendorList, stateInfo: StateInfo) {
    store.stateInfo = stateInfo
    store.setState(newState)
}
