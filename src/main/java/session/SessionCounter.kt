package session

import activitytracker.ActivityTracker
import android.content.Context
import android.os.SystemClock
import app.scope.AppScopes
import consent2.LaunchWindowFeature
import consent2.insideLaunchWindowOrNull
import consentlog.ConsentLog
import java.util.logging.Level
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import sessions.SessionRelayTracker
import tn.SessionState
import vm.PrefsFactory

/**
 * Counts the app's sessions in its preferences: the app's start is a new session, and so is a
 * return to the foreground after more than [SESSION_TIMEOUT_MS] in the background. Each session
 * start is told as 101 (Started). The app's start opens the cold launch window, a tracked session
 * start the hot one.
 */
internal class SessionCounter(context: Context, activityTracker: ActivityTracker) : SessionTracker, SessionRelayTracker {

    private val preferences = PrefsFactory.getSharedPreferences(context, "com.lorrafen.session.SETTINGS")

    @Volatile
    private var current: Session = newSession()

    private val states = MutableSharedFlow<Int>(replay = 1, extraBufferCapacity = 8).apply { tryEmit(STARTED) }

    private val launchWindow = LaunchWindowFeature().apply { dispatch(LaunchWindowFeature.LaunchEvent.ColdLaunch) }

    private var started = 0

    private var backgroundSince = -1L

    init {
        AppScopes.mainScope.launch {
            // The tracker keeps no history: the activities already started (started, resumed,
            // paused or blocked) count from here.
            activityTracker.findActivity(intArrayOf(STARTED, 102, 200, 300)) { started++; false }
            activityTracker.getEvents().collect { (state, _) ->
                when (state) {
                    STARTED -> {
                        started++
                        if (started == 1 && backgroundSince >= 0 &&
                            SystemClock.elapsedRealtime() - backgroundSince > SESSION_TIMEOUT_MS
                        ) {
                            current = newSession()
                            states.tryEmit(STARTED)
                        }
                    }
                    STOPPED -> {
                        started = (started - 1).coerceAtLeast(0)
                        if (started == 0) backgroundSince = SystemClock.elapsedRealtime()
                    }
                }
            }
        }
    }

    private fun newSession(): Session {
        val id = preferences.getInt("session_id", 0) + 1
        preferences.edit().putInt("session_id", id).apply()
        return Session(id)
    }

    override val session: Session
        get() = current

    override fun sessionStates(): Flow<Int> = states

    override fun states(): Flow<SessionState> = states.filter { it == STARTED }.map { SessionState.STARTED }

    override fun track(event: SessionTracker.Event) = launchWindow.dispatch(LaunchWindowFeature.LaunchEvent.HotLaunch)

    override suspend fun <T> trackRequest(request: suspend () -> T): T? =
        launchWindow.insideLaunchWindowOrNull(request) {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.WARNING, "[Session] request out of the launch window")
            }
        }

    companion object {
        const val STARTED = 101
        const val STOPPED = 201

        /** How long the app may stay in the background and still be in the same session. */
        const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L
    }
}
