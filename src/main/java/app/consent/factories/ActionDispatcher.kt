/*
 * Runs one of three unrelated jobs chosen by id, casting host and the argument to the types that
 * job needs. id 1 builds an ad_anr analytics event and sends it through the reporter's logger. The
 * event holds app, session, ad, connection and screen parameters, the thread count, whether the
 * app is visible and, in release builds, the stack trace. Any id other than 0 or 1 writes every
 * stored preference into a SharedPreferences editor. Every branch returns Unit.
 */
package app.consent.factories

import adimpression.ImpressionData
import adinfo.AdInfoMapper
import android.app.ActivityManager
import android.content.SharedPreferences
import androidx.activity.OnBackPressedCallback
import anrdetection.AnrInfo
import anrreporting.AdAnrReporter
import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.consent.ConsentViewModel
import connectivity.ConnectionParams
import java.net.URLEncoder
import preferences.PreferenceStore

/**
 * Unified action dispatcher; [id] selects the action run on [host].
 */
class ActionDispatcher(
    @JvmField val host: Any,
    @JvmField val id: Int
) : (Any?) -> Any? {
    /**
     * Dispatches on id: 0 handles a back-press callback, 1 reports an ANR, and any other id writes
     * preferences. host and p1 must have the types each branch casts to,
     * or a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val activity = host as ConsentActivity
                val callback = p1 as OnBackPressedCallback
                // Back press callback: the view model takes no further action
                activity.viewModel as ConsentViewModel
                Unit
            }
            1 -> {
                // ANR handler
                val reporter = host as AdAnrReporter
                val info = p1 as AnrInfo
                // The first controller that has an impression describes the ad
                var impression: ImpressionData? = null
                // Stops at the first controller whose impression() is non-null; if none has one,
                // impression ends null and so does errData.
                for (controller in reporter.controllers) {
                    impression = controller.impression()
                    if (impression != null) break
                }

                val eventLogger = reporter.logger
                val errData = impression?.let { AdInfoMapper.map(it) }

                val isReleaseBuild = reporter.config.isReleaseBuild
                val errorEvent = AnalyticsEvent.Builder("ad_anr", false, false)

                eventLogger.appParams.applyTo(errorEvent)
                eventLogger.sessionParams.applyTo(errorEvent)

                if (errData != null) {
                    errData.applyTo(errorEvent)
                } else {
                    // Without an impression no ad fields are added, and this single string
                    // parameter stands in their place.
                    errorEvent.putString("no", "type")
                }

                val deviceInfo = eventLogger.deviceInfo
                ConnectionParams.of(deviceInfo.context).applyTo(errorEvent)
                deviceInfo.screenParams().applyTo(errorEvent)

                errorEvent.putInt(Thread.activeCount(), "thread_count")

                val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
                // getMyMemoryState fills the passed object for the calling process, so importance
                // describes this app when the report is built.
                ActivityManager.getMyMemoryState(runningAppProcessInfo)
                val importance = runningAppProcessInfo.importance

                // Both IMPORTANCE_FOREGROUND and IMPORTANCE_VISIBLE count as visible; any lower
                // importance gives false.
                val appRunningInForeground = importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                    importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                errorEvent.params.putBoolean("visible", appRunningInForeground)

                if (isReleaseBuild) {
                    // The stack trace is URL-encoded as UTF-8 and attached only when the config
                    // reports a release build.
                    errorEvent.putString(URLEncoder.encode(info.stackTrace, Charsets.UTF_8.name()), "stacktrace")
                }

                val event = errorEvent.build()
                eventLogger.analytics.send(event)
                Unit
            }
            else -> {
                val store = host as PreferenceStore
                val editor = p1 as SharedPreferences.Editor
                store.run {
                    // List entries save first and map values after, all into the same editor, so a
                    // key written twice keeps the later value. Nothing here calls apply or commit;
                    // persisting is left to the caller that owns the editor.
                    preferences.forEach { it.save(editor) }
                    preferenceMap.values.forEach { it.save(editor) }
                }
                Unit
            }
        }
    }
}
