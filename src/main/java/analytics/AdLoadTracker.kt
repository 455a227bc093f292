package analytics

/** Counts the loads a banner request started. */
class AdLoadTracker {
    @Volatile
    var loads = 0
}
