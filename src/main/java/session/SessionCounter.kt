package session

import android.content.Context
import vm.PrefsFactory

/**
 * Counts the app's starts in its preferences: each start is a new session.
 */
internal class SessionCounter(context: Context) : SessionTracker {

    private val current: Session = with(PrefsFactory.getSharedPreferences(context, "com.lorrafen.session.SETTINGS")) {
        val id = getInt("session_id", 0) + 1
        edit().putInt("session_id", id).apply()
        Session(id)
    }

    override fun getSession(): Session = current
}
