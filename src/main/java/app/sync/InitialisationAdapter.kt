package app.sync

import consent2.ConsentSnapshot
import consent2.StateSnapshotMapper as SnapshotFactory
import io.reactivex.functions.Function as f_2

/**
 * holder must be a SnapshotFactory for apply.
 */
class InitialisationAdapter(val holder: Any) :
    f_2<Any, Any> {
    override fun apply(event: Any): Any =
        (holder as SnapshotFactory).invoke(event as Unit) as ConsentSnapshot
}
