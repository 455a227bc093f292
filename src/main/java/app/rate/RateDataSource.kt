package app.rate

/**
 * The rate state the dialog writes: whether the user has rated the app.
 */
interface RateDataSource {
    fun markRated()
}
