package session

import kotlinx.coroutines.flow.Flow

/**
 * The app's sessions: the current one, the ids of those that start, and the launch window in
 * which a start's requests may still hold the app's first screen.
 */
interface SessionTracker {
    val session: Session

    fun sessionStates(): Flow<Int>

    fun track(event: Event)

    /**
     * Runs request while the launch window is open: its result, or null once the window closed.
     */
    suspend fun <T> trackRequest(request: suspend () -> T): T?

    enum class Event { Start }
}
