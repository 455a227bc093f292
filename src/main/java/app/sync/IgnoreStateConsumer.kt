/*
 * Discards a Pair event after casting it, returning Unit.
 */
package app.sync

class IgnoreStateConsumer : (Any) -> Any {
    override fun invoke(event: Any): Any {
        event as Pair<*, *>
        return Unit
    }
}
