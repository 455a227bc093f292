package consent2

class BooleanIdentityFunction : (Any?) -> Any? {

    /**
     * Throws ClassCastException for any non-Boolean argument, including null; it never converts.
     */
    override fun invoke(p1: Any?): Boolean = p1 as Boolean
}
