/*
 * Keeps an estimate of server time. Each save stores the server time, together with the
 * elapsed-realtime reading taken at that moment, in private shared preferences, and publishes the
 * time in seconds to a replaying flow. getCurrentTime adds the time elapsed since that save to the
 * stored server time. If elapsed realtime is now below the saved reading, the saved server time is
 * returned unchanged and marked unsynchronized.
 */
package servertime

import android.content.Context
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import ro.PreferenceStore
import vh.ActualTime
import app.scope.AppScopes

/**
 * Implementation of ServerTimeStore based on Shared Preferences.
 */
internal class SharedPrefsServerTimeStore(
    context: Context
) : ServerTimeStore {

    private val prefs = PreferenceStore(
        context.getSharedPreferences("easy_config_actual_time", Context.MODE_PRIVATE),
        AppScopes.ioScope
    )
    private val uptimeProvider: () -> Long = SystemClock::elapsedRealtime
    /**
     * replay = 1 gives a new collector the last saved time immediately; the values are seconds,
     * not milliseconds.
     */
    private val events = MutableSharedFlow<Long>(replay = 1)

    override suspend fun saveServerTime(serverTimeMillis: Long) {
        val uptimeMillis = uptimeProvider.invoke()
        val editor = prefs.delegate.preferences.edit()
        editor.putLong(KEY_SERVER_TIME_MILLIS, serverTimeMillis)
        editor.putLong(KEY_UPTIME_MILLIS, uptimeMillis)
        // commit writes synchronously, so both keys are stored before the event is emitted.
        editor.commit()
        val serverTime = TimeUnit.MILLISECONDS.toSeconds(serverTimeMillis)
        events.emit(serverTime)
    }

    override fun getEventsFlow(): MutableSharedFlow<Long> = events

    override fun getCurrentTime(): ActualTime {
        val snapshot = prefs.readSnapshot()
        if (snapshot == null) {
            // Nothing saved yet, or only one of the two keys: time 0, unsynchronized.
            return ActualTime(
                currentTimeSeconds = 0,
                isSynchronized = false
            )
        }
        val serverTimeMillis = snapshot.serverTimeMillis
        val currentUptimeMillis = uptimeProvider.invoke()
        // Example: a save at uptime 5000 with server time 1000000, read at uptime 8000, gives
        // 1003000 ms, which is 1003 seconds.
        val isSynchronized = currentUptimeMillis >= snapshot.uptimeMillis

        val currentTimeMillis = if (isSynchronized) {
            val durationSinceLastSaveMillis =
                currentUptimeMillis - snapshot.uptimeMillis
            serverTimeMillis + durationSinceLastSaveMillis
        } else {
            // We have detected a reboot. Since the last save.
            serverTimeMillis
        }
        val currentTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis)
        return ActualTime(
            currentTimeSeconds = currentTimeSeconds,
            isSynchronized = isSynchronized
        )
    }

    private fun PreferenceStore.readSnapshot(): Snapshot? {
        val hasServerTime = preference(KEY_SERVER_TIME_MILLIS).isSet()
        if (!hasServerTime || !preference(KEY_UPTIME_MILLIS).isSet())
            return null
        return Snapshot(
            serverTimeMillis = getLong(0L, KEY_SERVER_TIME_MILLIS).get(),
            uptimeMillis = getLong(0L, KEY_UPTIME_MILLIS).get()
        )
    }

    data class Snapshot(
        val serverTimeMillis: Long,
        val uptimeMillis: Long
    )

    private companion object {
        private const val KEY_SERVER_TIME_MILLIS = "server_time_millis"
        private const val KEY_UPTIME_MILLIS = "uptime_millis"
    }
}
