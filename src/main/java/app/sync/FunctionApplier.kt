/*
 * Wraps a Kotlin lambda as an RxJava Function that calls it and returns Unit.
 */
package app.sync

import io.reactivex.functions.Function

internal class FunctionApplier(private val function: (Any) -> Unit): Function<Any, Unit> {

    override fun apply(p0: Any): Unit = function.invoke(p0)
}
