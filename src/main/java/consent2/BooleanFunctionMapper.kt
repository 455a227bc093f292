/*
 * Adapts a Kotlin function to RxJava, casting each result to Boolean?.
 */
package consent2

import io.reactivex.functions.Function

class BooleanFunctionMapper(private val function: (Any) -> Any?) : Function<Any, Boolean?> {

    override fun apply(value: Any): Boolean? = function.invoke(value) as Boolean?
}
