/*
 * Contract for storing server time, publishing it as events, and estimating the current time.
 */
package servertime

import kotlinx.coroutines.flow.MutableSharedFlow
import vh.ActualTime

internal interface ServerTimeStore {

    suspend fun saveServerTime(serverTimeMillis: Long)

    fun getEventsFlow(): MutableSharedFlow<Long>

    fun getCurrentTime(): ActualTime

}
