package consent.settings

/**
 * One regulation's consent state; setting it stores it and tells the listeners.
 */
interface ConsentStore<S : ConsentStatus> {
    val state: S

    fun setState(value: S)
}
