package loading

import requests.LoadSource

/**
 * The state of a load: idle, or ready to load from a source with the request's options.
 */
sealed class LoadState {
    object Idle : LoadState()

    class Ready(val source: LoadSource, val options: Any?) : LoadState()
}
