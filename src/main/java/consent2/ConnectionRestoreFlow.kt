/*
 * Each true value from the filtered source triggers a new region check if the last one did not
 * succeed. The emitted Boolean says whether a start check was run. The incoming value itself is
 * ignored, and the source only ever delivers true.
 */
package consent2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.await
import consentlog.ConsentLog
import geo.DetectionType
import app.startup2.RequestResult
import java.util.logging.Level

internal class ConnectionRestoreFlow(
    private val source: BooleanFilterFlow,
    private val manager: ConsentManager,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            collector = ConnectionRestoreCollector(
                collector = collector,
                manager = manager,
            )
        )
    }

    class ConnectionRestoreCollector(
        private val collector: FlowCollector<Boolean>,
        private val manager: ConsentManager,
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            with(manager) {
                // If region detection already holds a successful result, no request is made and
                // false is emitted.
                if (regionDetector.state.value !is RequestResult.RequestSuccessful) {
                    val log = ConsentLog.log
                    val level = Level.FINE
                    if (log.isEnabled) {
                        log.logger.log(level, "[ConsentManager] Internet connection restored. Check if need to block")
                    }
                    // Suspends until the Rx request completes, and an error from it propagates out
                    // of collect.
                    val result = regionDetector.requestApplies().await()
                    // True is emitted only when the request succeeded and detection came from the
                    // server. In that case runStartCheck runs first, with false as its second
                    // argument.
                    if (result.isSuccess && regionDetector.detectionType == DetectionType.SERVER) {
                        runStartCheck(result, false)
                        collector.emit(value = true)
                    } else {
                        collector.emit(value = false)
                    }
                } else {
                    collector.emit(value = false)
                }
            }
        }
    }
}
