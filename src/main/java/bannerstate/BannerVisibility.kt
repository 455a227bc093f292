package bannerstate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the game shows the banner: its container is registered with the banner mediation. */
class BannerVisibility {
    private val visible = MutableStateFlow(false)

    /** Whether the banner is shown now, then each change. */
    val changes: StateFlow<Boolean> = visible

    var isVisible: Boolean
        get() = visible.value
        set(value) {
            visible.value = value
        }
}
