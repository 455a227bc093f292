package consent2

import w30.g_2

class BooleanFunctionPredicate(private val function: BooleanIdentityFunction) : g_2<Any> {

    /**
     * Any non-Boolean parameter makes the wrapped function's cast throw ClassCastException.
     */
    override fun test(parameter: Any): Boolean = function.invoke(parameter)
}
