package app.dispatch

import app.requests.Request

/**
 * Hands requests on to be carried out.
 */
interface Dispatcher {
    /** Carries out the requests handed on and is told of each result. */
    interface Listener {
        fun dispatch(request: Request)

        fun onSuccess(value: Any?)
    }
}
