package sessions

import kotlinx.coroutines.flow.Flow
import tn.SessionState

/** Tells each session start as [SessionState.STARTED], the current session's first. */
interface SessionRelayTracker {
    fun states(): Flow<SessionState>
}
