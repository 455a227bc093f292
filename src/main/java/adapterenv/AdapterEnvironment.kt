package adapterenv

import activitytracker.ActivityTracker
import android.content.Context
import core.UserProfile
import tasks.TaskRunner

/** What the ad SDK adapters run with: the app's context, its activities, tasks and player. */
class AdapterEnvironment(
    val context: Context,
    val activityTracker: ActivityTracker,
    val taskRunner: TaskRunner,
    val userProfile: UserProfile,
)
