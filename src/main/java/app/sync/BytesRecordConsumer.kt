package app.sync

import io.reactivex.functions.Function as f_2

class BytesRecordConsumer(val holder: Any) :
    f_2<Any, Any> {
    override fun apply(event: Any): Any =
        (holder as androidx.lifecycle.viewmodel.compose.EprivacyPairOrJobCancel).invoke(event) as Pair<*, *>
}
