package app.consent.factories

import events.EventStream

/**
 * Something whose channel tells its watchers of updates; DispatchAction(0) sends one.
 */
class DispatchTarget {
    @JvmField
    val channel = Channel()

    /** Update notices, told to whoever watches them at the time. */
    class Channel {
        @JvmField
        val updates = EventStream<Any>()
    }
}
