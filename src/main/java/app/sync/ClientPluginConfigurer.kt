package app.sync

import x20.v1_2
import x20.`w1_2$b`

class ClientPluginConfigurer(val kind: Int) : (Any) -> Any {
    /**
     * kind 0 ignores a Pair; any other kind configures a y20.b_2 builder.
     */
    override fun invoke(event: Any): Any = when (kind) {
        0 -> {
            event as Pair<*, *>
            Unit
        }
        else -> {
            val builder = event as y20.b_2<*>
            val agent = (builder.b as v1_2).a
            builder.a(y20.i.a, `w1_2$b`(agent, null))
            Unit
        }
    }
}
