package ui.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The state of an in-app web page screen: loading while a page load runs, and closed once back is
 * not taken by the page's history.
 */
internal class WebViewModel : ViewModel() {
    val state = MutableLiveData<UiState>(UiState.IdleState)
    val closed = MutableLiveData(false)

    @JvmField
    var loadingJob: Job? = null

    fun onBackHandled(handled: Boolean) {
        if (!handled) {
            closed.value = true
        }
    }

    fun loadPage() {
        state.value = UiState.LoadingState
    }
}

/**
 * The page load job of a WebViewModel, launched in its scope.
 */
internal class PageLoadTask(private val viewModel: WebViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPage()
}
