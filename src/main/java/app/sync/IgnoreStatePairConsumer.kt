/*
 * Accepts only a Pair event and discards it, returning Unit.
 */
package app.sync

class IgnoreStatePairConsumer : (Any) -> Any {
    override fun invoke(event: Any): Any {
        event as Pair<*, *>
        return Unit
    }
}
