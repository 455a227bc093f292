package app.consent.factories

import adimpression.ImpressionData
import adinfo.AdInfoMapper
import android.app.ActivityManager
import android.content.SharedPreferences
import androidx.activity.OnBackPressedCallback
import anrdetection.AnrInfo
import anrreporting.AdAnrReporter
import com.lorrafen.analytics.event.CustomEvent
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.consent.ConsentViewModelImpl
import com.inmobi.media.z5_2
import connectivity.ConnectionParams
import java.net.URLEncoder
import n50.b_2
import preferences.PreferenceStore

/**
 * Unified action dispatcher; [id] selects the action run on [host].
 */
class ActionDispatcher(
    @JvmField val host: Any,
    @JvmField val id: Int
) : (Any?) -> Any? {
    /**
     * Dispatches on id: 0 handles a back-press callback, 1 reports an ANR, 2 forwards a Throwable,
     * and any other id writes preferences. host and p1 must have the types each branch casts to,
     * or a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val activity = host as ConsentActivity
                val callback = p1 as OnBackPressedCallback
                // Back press callback: the view model takes no further action
                activity.viewModel as ConsentViewModelImpl
                Unit
            }
            1 -> {
                // ANR handler
                val reporter = host as AdAnrReporter
                val info = p1 as AnrInfo
                // The first controller that has an impression describes the ad
                var impression: ImpressionData? = null
                // Controllers are checked in list order. If none has an impression, impression
                // stays null.
                for (controller in reporter.controllers) {
                    impression = controller.impression()
                    if (impression != null) break
                }

                val eventLogger = reporter.logger
                // This is null when no impression was found, which sends the event down the else
                // branch below.
                val errData = impression?.let { AdInfoMapper.map(it) }

                val isReleaseBuild = reporter.config.isReleaseBuild
                val errorEvent = CustomEvent.Builder("ad_anr", false, false)

                eventLogger.appParams.fillParams(errorEvent)
                eventLogger.sessionParams.fillParams(errorEvent)

                if (errData != null) {
                    errData.fillParams(errorEvent)
                } else {
                    errorEvent.putString("no", "type")
                }

                val deviceInfo = eventLogger.deviceInfo
                ConnectionParams.of(deviceInfo.context).fillParams(errorEvent)
                deviceInfo.screenParams().fillParams(errorEvent)

                errorEvent.putInt(Thread.activeCount(), "thread_count")

                val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
                // getMyMemoryState fills the passed object in place; only its importance is read
                // afterwards.
                ActivityManager.getMyMemoryState(runningAppProcessInfo)
                val importance = runningAppProcessInfo.importance

                // Both foreground and visible importance count as visible. Service, cached and all
                // other levels report false.
                val appRunningInForeground = importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                    importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                errorEvent.params.putBoolean("visible", appRunningInForeground)

                // The URL-encoded stack trace is attached only when the config marks a release
                // build.
                if (isReleaseBuild) {
                    errorEvent.putString(URLEncoder.encode(info.stackTrace, b_2.b.name()), "stacktrace")
                }

                val event = errorEvent.build()
                eventLogger.analytics.send(event)
                Unit
            }
            2 -> {
                z5_2.a(host as z5_2, p1 as Throwable)
            }
            else -> {
                val store = host as PreferenceStore
                val editor = p1 as SharedPreferences.Editor
                store.run {
                    // preferences are written before the preferenceMap values. If both write the
                    // same key, the later write from preferenceMap is what the editor keeps.
                    preferences.forEach { it.writeTo(editor) }
                    preferenceMap.values.forEach { it.writeTo(editor) }
                }
                Unit
            }
        }
    }
}
