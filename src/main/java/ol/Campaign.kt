package ol

/**
 * A cross-promotion campaign; a campaign without a weight takes no part in a weighted pick.
 */
internal class Campaign(val weight: Int?)
