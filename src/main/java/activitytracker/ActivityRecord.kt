/*
 * Holds a weak reference to an activity plus its last recorded state code; equality and hashing
 * use only the activity hash code captured at construction.
 */
package activitytracker

import android.app.Activity
import java.lang.ref.WeakReference

internal class ActivityRecord(activity: Activity) {
    val activityRef: WeakReference<Activity> = WeakReference(activity)
    val hash: Int = activity.hashCode()

    // starts as "Created"
    @JvmField
    var state: Int = 100

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActivityRecord

        if (hash != other.hash) return false

        return true
    }

    override fun hashCode(): Int {
        return hash
    }
}
