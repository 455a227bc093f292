package analytics

/** The tracker of one banner request's loads. */
class AdLoadTracker
