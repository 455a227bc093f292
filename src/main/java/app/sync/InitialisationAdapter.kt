/*
 * Rx Function that feeds a Unit event to a SnapshotFactory holder and returns its ConsentSnapshot;
 * other event types make the cast throw.
 */
package app.sync

import consent2.ConsentSnapshot
import consent2.StateSnapshotMapper as SnapshotFactory
import io.reactivex.functions.Function

/**
 * holder must be a SnapshotFactory for apply.
 */
class InitialisationAdapter(val holder: Any) :
    Function<Any, Any> {
    override fun apply(event: Any): Any =
        (holder as SnapshotFactory).invoke(event as Unit) as ConsentSnapshot
}
