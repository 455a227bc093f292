/*
 * Exposes the elapsed day count, its live flow and the first-start flag.
 */
package norneren

import kotlinx.coroutines.flow.StateFlow

public interface NorneRen {
    public val currentDay: Int

    public val dayFlow: StateFlow<Int>
    public val isFromFirstStart: Boolean
}
