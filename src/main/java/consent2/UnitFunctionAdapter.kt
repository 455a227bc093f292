/*
 * Lets a Kotlin function stored as Any serve as an RxJava Function whose result is Unit.
 */
package consent2

private class UnitFunctionAdapter(private val target: Any) : io.reactivex.functions.Function<Any, Unit> {

    override fun apply(input: Any): Unit = (target as (Any) -> Any?).invoke(input) as Unit
}
