package q5

import impression.MediatorType

/** One ad provider's attempt within an ad controller's load, as the analytics send it. */
class AdProviderAttempt(
    val adGroup: AdGroup,
    val startTime: Long,
    val endTime: Long,
    val issue: String?,
    val successful: Boolean,
    val networkAdapter: NetworkAdapter,
    val networkPlacement: String,
    val cpm: Double,
    val reused: Int?,
    val customFloor: CustomFloor?,
    val adSource: String?,
    val mediaType: MediatorType?,
    val medId: String?,
    val adUnit: String?,
) {
    class AdGroup(val name: String)

    class NetworkAdapter(val networkName: String)

    /** A floor the app sets itself; without a value while none is known. */
    class CustomFloor(val isEnabled: Boolean, val value: Price?)

    class Price(val amount: Double)
}

/** The attempts of one ad controller's load. */
class ControllerAttemptData(val attempts: List<AdProviderAttempt>)
