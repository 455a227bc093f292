/*
 * Filters a shared stream of (state, activity) pairs down to the states listed in the array and
 * re-emits matches to each collector; with an empty array nothing passes.
 */
package activitytracker

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

public class ActivityStateFlow(
    private val source: SharedFlow<Pair<Int, Activity>>,
    private val state: IntArray
) : Flow<Pair<Int, Activity>> {

    override suspend fun collect(collector: FlowCollector<Pair<Int, Activity>>) {
        source.collect { event ->
            if (state.contains(event.first)) {
                collector.emit(event)
            }
        }
    }
}
