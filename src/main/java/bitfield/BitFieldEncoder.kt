package bitfield

import java.util.BitSet

/**
 * Writes a bit field as a string of 0s and 1s, bit 0 first.
 */
object BitFieldEncoder {
    fun encode(bits: BitSet): String = (0 until bits.length()).joinToString("") { if (bits[it]) "1" else "0" }
}
