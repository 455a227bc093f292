/*
 * Wraps a BooleanIdentityFunction as an RxJava Predicate that tests its argument directly.
 */
package consent2

import io.reactivex.functions.Predicate

class BooleanFunctionPredicate(private val function: BooleanIdentityFunction) : Predicate<Any> {

    override fun test(parameter: Any): Boolean = function.invoke(parameter)
}
