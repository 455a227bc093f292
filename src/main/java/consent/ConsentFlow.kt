package consent

import android.app.Activity
import app.consent.factories.ConsentSettings
import com.lorrafen.backgammon.board.games.GameApplication
import com.lorrafen.consent2.ui.consent.ConsentActivity
import consent2.ConsentRequestState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/**
 * The consent flow over an activity: once the start checks are done (or the app is blocked), a
 * pending step opens the consent screen, and show returns when the flow has finished.
 */
internal object ConsentFlow {
    suspend fun show(activity: Activity) {
        val manager = (activity.application as GameApplication).consent.manager
        // A blocked app's start checks never complete: its block page opens at once.
        if (!manager.isBlockedByAgate()) manager.completionSignal.await()
        if (manager.resolveNextStep() == ConsentRequestState.FINISH) return
        coroutineScope {
            // Watched before the screen opens, so a quick finish is not missed.
            val finished = async(start = CoroutineStart.UNDISPATCHED) {
                manager.consentRequestState.asFlow().first { it == ConsentRequestState.FINISH }
            }
            if (manager.activityTracker.getCurrentActivity() !is ConsentActivity) {
                ConsentActivity.open(activity, ConsentSettings.NORMAL)
            }
            finished.await()
        }
    }
}
