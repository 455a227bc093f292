package adresult

/** A mediator's load: its ad, or why there is none. */
sealed class AdLoadResult<out T> {
    data class Success<T>(val ad: T) : AdLoadResult<T>()

    data class Error(val error: String) : AdLoadResult<Nothing>()
}
