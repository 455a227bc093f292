package coroutines

import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers the ads stack runs on. */
class DispatcherProvider {
    val main: CoroutineDispatcher = AppDispatchers.main
    val background: CoroutineDispatcher = AppDispatchers.background
}
