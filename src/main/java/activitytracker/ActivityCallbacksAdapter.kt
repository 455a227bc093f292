/*
 * Base lifecycle callbacks that make saving instance state a no-op; subclasses implement the
 * remaining callbacks.
 */
package activitytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal abstract class ActivityCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }
}
