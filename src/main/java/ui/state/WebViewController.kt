package ui.state

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.lorrafen.backgammon.board.games.R

/**
 * The state of an in-app web page: a page error puts it in its error state.
 */
internal class WebViewController(private val context: Context) {
    val state = MutableLiveData<UiState>(UiState.IdleState)

    fun reportError(code: Int) {
        state.value = UiState.Error(context.getString(R.string.eb_consent_web_error_title), context.getString(R.string.eb_consent_web_error_message, code))
    }

    /** The web view loads every URL itself. */
    fun overrideUrl(url: String): Boolean = false
}
