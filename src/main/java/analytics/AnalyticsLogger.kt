package analytics

import adslog.AdsLog
import android.content.Context
import fg.EventInfoProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import session.SessionTracker

/**
 * Sends the app's parts' events through the app's sender, with the app's version, the session
 * and the device at hand as event parameters; it keeps the user properties the ads stack sets.
 */
class AnalyticsLogger(context: Context, val analytics: Analytics, sessions: SessionTracker) {
    private val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    val appParams = EventInfoProvider { it.putString(version, "version") }

    val sessionParams = EventInfoProvider { it.putInt(sessions.session.id, "session") }

    val deviceInfo = DeviceInfo(context)

    val properties = ConcurrentHashMap<String, String>()

    fun setProperty(value: String, key: String) {
        properties[key] = value
        val log = AdsLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "property $key=$value")
        }
    }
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
