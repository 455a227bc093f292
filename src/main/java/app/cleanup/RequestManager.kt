package app.cleanup

import java.util.concurrent.ConcurrentHashMap

/**
 * Runs requests that hold attributes in its registry; a cancelled request gives its own back
 * (RequestCancelCleanup, ScopeCancelCleanup).
 */
class RequestManager {
    @JvmField
    val registry = Registry()

    /** The attributes that running requests hold, by key. */
    class Registry {
        private val held = ConcurrentHashMap<Any, Any>()

        /** Lets go of the given attributes; a key held since under another value stays. */
        fun release(attributes: Map<*, *>) {
            for ((key, value) in attributes) if (key != null && value != null) held.remove(key, value)
        }
    }
}
