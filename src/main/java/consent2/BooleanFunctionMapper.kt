package consent2

import w30.f_2

class BooleanFunctionMapper(private val function: CompositeLambda) : f_2<Any, Boolean?> {

    /**
     * A null result passes the cast; any other non-Boolean result throws ClassCastException.
     */
    override fun apply(p0: Any): Boolean? = function.invoke(p0) as Boolean?
}
