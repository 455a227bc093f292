package consent.ui.block

/**
 * Why the "app blocked" screen is shown.
 */
enum class BlockReason { AGATE }
