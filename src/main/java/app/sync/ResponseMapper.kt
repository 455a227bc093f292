/*
 * Wraps a Kotlin lambda as an RxJava Function that maps any value to a ConsentState.
 */
package app.sync

import io.reactivex.functions.Function
import model.ConsentState

internal class ResponseMapper(
    private val mapper: (Any) -> ConsentState
) : Function<Any, ConsentState> {

    override fun apply(p0: Any): ConsentState = mapper(p0)
}
