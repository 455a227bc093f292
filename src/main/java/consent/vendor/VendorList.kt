package consent.vendor

import java.util.BitSet

/**
 * The IAB global vendor list in one language: its version and its vendors by id.
 */
data class VendorList(val version: Int, val language: String, val vendors: Map<Int, Vendor>) {
    data class Vendor(val id: Int, val purposes: Set<Int>, val legIntPurposes: Set<Int>)
}

/**
 * The GDPR answer per vendor of one vendor list: consent and legitimate-interest bits by vendor id.
 * type 1 is all accepted, 2 all rejected, 3 the user's own choice.
 */
data class StateInfo(val type: Int, val listVersion: Int, val consents: BitVector, val legitimateInterests: BitVector)

/**
 * Bits by index; empty when no bit is set.
 */
data class BitVector(val bits: BitSet, val length: Int) {
    fun isEmpty(): Boolean = bits.isEmpty

    fun get(index: Int): Boolean = bits.get(index)
}
