package nm

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import ol.Campaign

/**
 * A cross-promotion ad and the campaign it shows; shown holds the campaign once its show job ran.
 */
internal class AdState(val campaign: Campaign) : ViewModel() {
    val shown = MutableStateFlow<Campaign?>(null)

    fun show() {
        shown.value = campaign
    }
}

/**
 * The show job of an AdState, launched in its scope.
 */
internal class ShowAdJob(private val state: AdState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.show()
}
