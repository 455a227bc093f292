package state

/**
 * The "app blocked" screen's state; close ends the block.
 */
fun interface BlockAppState {
    fun close()
}
