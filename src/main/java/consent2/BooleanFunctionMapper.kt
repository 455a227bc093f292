package consent2

import io.reactivex.functions.Function as f_2

class BooleanFunctionMapper(private val function: (Any) -> Any?) : f_2<Any, Boolean?> {

    /**
     * A null result passes the cast; any other non-Boolean result throws ClassCastException.
     */
    override fun apply(p0: Any): Boolean? = function.invoke(p0) as Boolean?
}
