package option

import io.reactivex.Observable

/**
 * A value that may be missing: Some holds it, None stands for its absence.
 */
sealed class Option<out T>

data class Some<out T>(val value: T) : Option<T>()

object None : Option<Nothing>()

/** The values of the Some items; None items are dropped. */
fun <T : Any> Observable<out Option<T>>.unwrap(): Observable<T> = ofType(Some::class.java).map {
    @Suppress("UNCHECKED_CAST")
    it.value as T
}
