/*
 * Returns its argument cast to Boolean, so a null or non-Boolean argument throws.
 */
package consent2

class BooleanIdentityFunction : (Any?) -> Any? {

    override fun invoke(value: Any?): Boolean = value as Boolean
}
