package eventinfo

/**
 * What the sender hands an analytics service with one event, beside the event; FairFax reads
 * nothing of it.
 */
internal class EventInfo

/**
 * An event outside the app's analytics events, which a service may log its own way.
 */
internal class SpecialEvent
