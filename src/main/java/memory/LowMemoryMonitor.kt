package memory

import android.app.ActivityManager

/**
 * The device's memory state, as the privacy settings page is given it.
 */
internal class LowMemoryMonitor(val activityManager: ActivityManager)
