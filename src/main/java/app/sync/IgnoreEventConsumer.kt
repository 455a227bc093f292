/*
 * Consumer that checks the event is a ConsentFlowEvent and discards it.
 */
package app.sync

import consent2.ConsentRequestState as ConsentFlowEvent

class IgnoreEventConsumer : (Any) -> Any {
    override fun invoke(event: Any): Any {
        event as ConsentFlowEvent
        return Unit
    }
}
