package configevents

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** What an ad manager tells of its config. */
sealed class ConfigEvent {
    /** A new config is in force, with the banner's or the interstitial's state. */
    data class Updated(val bannerState: Int? = null, val interstitialState: Int? = null) : ConfigEvent()
}

/** An ad manager's config events, for whoever follows them. */
class ConfigEvents {
    private val events = MutableSharedFlow<ConfigEvent>(replay = 1, extraBufferCapacity = 8)

    val flow: SharedFlow<ConfigEvent> = events

    fun post(event: ConfigEvent) {
        events.tryEmit(event)
    }
}
