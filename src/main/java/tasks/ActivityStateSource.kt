package tasks

import activitytracker.ActivityTracker
import io.reactivex.Observable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable

/** Hands the app's activity state codes (101 started, 201 stopped, ...) to the ads stack's tasks. */
class ActivityStateSource(private val activityTracker: ActivityTracker) {
    fun observe(): Observable<Int> = activityTracker.getEvents().map { it.first }.asObservable()
}
