/*
 * Contract for tracking activities: a live stream of (state code, activity) pairs, lookups of the
 * newest activity matching given states and a filter, and a stored screen name.
 */
package activitytracker

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

public interface ActivityTracker {

    public fun getEvents(): SharedFlow<Pair<Int, Activity>>

    public fun findActivity(
        state: IntArray,
        filter: ((Activity) -> Boolean)? = null
    ): Activity?

    public fun setCurrentScreen(screenName: String?)

    public fun getCurrentActivity(): Activity?

    public fun getCurrentScreen(): String?

    public fun getResumedActivity(): Activity?

    public fun observeActivityState(vararg state: Int): Flow<Activity>
}
