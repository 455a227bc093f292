package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's coroutine scopes run on.
 */
object AppDispatchers {
    val main: CoroutineDispatcher = Dispatchers.Main

    val io: CoroutineDispatcher = Dispatchers.IO

    val background: CoroutineDispatcher = Dispatchers.Default
}
