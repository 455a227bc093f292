/*
 * Turns each impression callback into an ImpressionProto, wraps it as an
 * IlrdEvents.Impression.Data event and emits it on the flow held in the shared IronSourceState.
 * The state's scope gates all of this work: nothing is built once the scope is inactive, and the
 * emission runs in a coroutine launched from that scope.
 */
package com.moloco.sdk.internal.ilrd.provider

import com.moloco.sdk.ImpressionProto
import com.moloco.sdk.internal.ilrd.IlrdEvents
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * [IronSourceImpressionListener] is a callback that receives impression revenue data from IronSource.
 */
class IronSourceImpressionListener(
    private val state: IronSourceState,
) : LevelPlayImpressionDataListener {
    /**
     * Called when impression is triggered successfully.
     */
    override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
        // Impressions that arrive after the scope has stopped are dropped without building a
        // message.
        if (!state.scope.isActive) {
            return
        }

        // Each field is read on its own so that one failing getter does not drop the others.
        val sdk = ImpressionProto.newBuilder().apply {
            // A null value skips its setter, so that field stays unset on the builder, and
            // runCatching discards any exception from a getter or a setter.
            runCatching { impressionData.auctionId?.let { setAuctionId(it) } }
            runCatching { impressionData.adFormat?.let { setAdFormat(it) } }
            runCatching { impressionData.adNetwork?.let { setAdNetwork(it) } }
            runCatching { impressionData.instanceName?.let { setInstanceName(it) } }
            runCatching { impressionData.instanceId?.let { setInstanceId(it) } }
            runCatching { impressionData.country?.let { setCountry(it) } }
            runCatching { impressionData.placement?.let { setPlacement(it) } }
            runCatching { impressionData.revenue?.let { setRevenue(it) } }
            runCatching { impressionData.precision?.let { setPrecision(it) } }
            runCatching { impressionData.ab?.let { setAb(it) } }
            runCatching { impressionData.segmentName?.let { setSegmentName(it) } }
            runCatching { impressionData.encryptedCPM?.let { setEncryptedCpm(it) } }
            runCatching { impressionData.creativeId?.let { setCreativeId(it) } }
        }.build()

        val data = IlrdEvents.Impression.Data(sdk)
        // emit is a suspending call, so it runs in a coroutine here, and the callback returns
        // without waiting for collectors.
        state.scope.launch {
            state.flow.emit(data)
        }
    }
}
