package triggers

import android.content.Context
import network.NetworkClient
import session.SessionTracker
import sessions.NewSessionTracker

/** The app events that may trigger an interstitial. */
class AppEventTrigger(
    private val context: Context,
    private val networkClient: NetworkClient,
    private val sessionTracker: SessionTracker,
    private val newSessionTracker: NewSessionTracker,
)
