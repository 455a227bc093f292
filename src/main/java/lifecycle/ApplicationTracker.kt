package lifecycle

import activitytracker.ActivityTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** The app's activity events (101 started, ...) as the MAX loaders wait for the foreground. */
class ApplicationTracker(private val activityTracker: ActivityTracker) {
    /** The events from now on; with [replay] a started app tells 101 first. */
    fun currentEvent(replay: Boolean): Flow<Int> = activityTracker.getEvents()
        .map { it.first }
        .onStart { if (replay && activityTracker.getResumedActivity() != null) emit(101) }
}
