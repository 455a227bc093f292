/*
 * Rx Function that casts holder and forwards each event to it, requiring a Pair result.
 */
package app.sync

import io.reactivex.functions.Function

class BytesRecordConsumer(val holder: Any) :
    Function<Any, Any> {
    override fun apply(event: Any): Any =
        (holder as androidx.lifecycle.viewmodel.compose.EprivacyPairOrJobCancel).invoke(event) as Pair<*, *>
}
