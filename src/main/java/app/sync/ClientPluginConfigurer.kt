/*
 * Consumer that only checks that the event is a Pair and returns Unit, whatever kind is.
 */
package app.sync

class ClientPluginConfigurer(val kind: Int) : (Any) -> Any {
    /**
     * kind 0 ignores a Pair.
     */
    override fun invoke(event: Any): Any = when (kind) {
        else -> {
            event as Pair<*, *>
            Unit
        }
    }
}
