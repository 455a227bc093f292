package requests

/**
 * Whether the consent code may make its network requests; off while the app is blocked.
 */
internal class RequestsState {

    @Volatile
    var isEnabled: Boolean = true
        private set

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
