package triggers

import android.content.Context
import okhttp3.OkHttpClient
import session.SessionTracker
import sessions.NewSessionTracker

/** The app events that may trigger an interstitial. */
class AppEventTrigger(
    private val context: Context,
    private val networkClient: OkHttpClient,
    private val sessionTracker: SessionTracker,
    private val newSessionTracker: NewSessionTracker,
)
