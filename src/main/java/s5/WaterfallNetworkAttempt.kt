package s5

/** One network's attempt in the mediation's waterfall, as the analytics send it. */
class WaterfallNetworkAttempt(
    val networkName: String,
    val networkPlacement: String,
    val delta: Long,
    val successful: Boolean,
    val cpm: Double,
)
