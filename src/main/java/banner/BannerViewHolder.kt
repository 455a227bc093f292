package banner

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** What the banner's view is told. */
sealed class ViewEvent {
    /** The config's view settings changed. */
    data class ConfigChanged(val viewConfig: Int) : ViewEvent()
}

/** The shown banner's view and the state machine its events go through. */
class BannerViewHolder {
    val stateMachine = StateMachine()

    class StateMachine {
        @Volatile
        var viewConfig = 0
            private set

        fun dispatch(event: ViewEvent) {
            when (event) {
                is ViewEvent.ConfigChanged -> viewConfig = event.viewConfig
            }
        }
    }
}

/** Refreshes the shown banner every [interval] ms while started. */
class RefreshTimer(@Volatile var interval: Long, private val scope: CoroutineScope, private val onRefresh: () -> Unit) {
    val isStarted = AtomicBoolean(false)

    private var job: Job? = null

    fun start() {
        if (!isStarted.compareAndSet(false, true)) return
        job = scope.launch {
            while (isActive) {
                delay(interval)
                onRefresh()
            }
        }
    }

    fun stop() {
        isStarted.set(false)
        job?.cancel()
        job = null
    }
}
