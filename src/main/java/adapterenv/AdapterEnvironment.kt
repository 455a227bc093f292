package adapterenv

import activitytracker.ActivityTracker
import android.content.Context
import core.UserProfile
import tasks.ActivityStateSource

/** What the ad SDK adapters run with: the app's context, its activities and their states, and the player. */
class AdapterEnvironment(
    val context: Context,
    val activityTracker: ActivityTracker,
    val activityStateSource: ActivityStateSource,
    val userProfile: UserProfile,
)
