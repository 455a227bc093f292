package session

import android.content.Context
import consent2.LaunchWindowFeature
import consent2.insideLaunchWindowOrNull
import consentlog.ConsentLog
import java.util.logging.Level
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import vm.PrefsFactory

/**
 * Counts the app's starts in its preferences: each start is a new session. A start opens the cold
 * launch window, a tracked session start the hot one.
 */
internal class SessionCounter(context: Context) : SessionTracker {

    private val current: Session = with(PrefsFactory.getSharedPreferences(context, "com.lorrafen.session.SETTINGS")) {
        val id = getInt("session_id", 0) + 1
        edit().putInt("session_id", id).apply()
        Session(id)
    }

    private val states = MutableStateFlow(current.id)

    private val launchWindow = LaunchWindowFeature().apply { dispatch(LaunchWindowFeature.LaunchEvent.ColdLaunch) }

    override val session: Session
        get() = current

    override fun sessionStates(): Flow<Int> = states

    override fun track(event: SessionTracker.Event) = launchWindow.dispatch(LaunchWindowFeature.LaunchEvent.HotLaunch)

    override suspend fun <T> trackRequest(request: suspend () -> T): T? =
        launchWindow.insideLaunchWindowOrNull(request) {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.WARNING, "[Session] request out of the launch window")
            }
        }
}
