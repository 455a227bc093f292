package etsrequest

import payload.EtsPayload

/**
 * A request to ETS; an instant one carries one event.
 */
internal sealed class EtsRequest {
    class Event(val instantToken: String, val trackerId: String, val payload: EtsPayload) : EtsRequest()
}
