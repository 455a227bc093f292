package pound

/** The pound: how a bid network is asked for its bid. */
object Pound {
    /** The pound mode of one bid attempt, by name. */
    data class PoundMode(val name: String)
}
