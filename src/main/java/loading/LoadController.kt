package loading

import kotlinx.coroutines.flow.MutableStateFlow
import requests.LoadRequest

/**
 * Holds a load request and the state of its loading.
 */
class LoadController(@JvmField val request: LoadRequest) {
    @JvmField val state = MutableStateFlow<LoadState>(LoadState.Idle)
}
