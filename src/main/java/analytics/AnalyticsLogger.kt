package analytics

import android.content.Context
import fg.EventInfoProvider
import session.SessionTracker

/**
 * Sends the app's parts' events through the app's sender, with the app's version, the session
 * and the device at hand as event parameters.
 */
class AnalyticsLogger(context: Context, val analytics: Analytics, sessions: SessionTracker) {
    private val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    val appParams = EventInfoProvider { it.putString(version, "version") }

    val sessionParams = EventInfoProvider { it.putInt(sessions.session.id, "session") }

    val deviceInfo = DeviceInfo(context)
}

/**
 * The device: its context, and its screen as event parameters.
 */
class DeviceInfo(val context: Context) {
    fun screenParams() = EventInfoProvider { builder ->
        val metrics = context.resources.displayMetrics
        builder.putInt(metrics.widthPixels, "screen_width").putInt(metrics.heightPixels, "screen_height")
    }
}
