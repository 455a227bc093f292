/*
 * Consumer that checks the event is a Throwable and discards it.
 */
package app.sync

class IgnoreErrorConsumer : (Any) -> Any {
    override fun invoke(event: Any): Any {
        event as Throwable
        return Unit
    }
}
