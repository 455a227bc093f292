/*
 * Casts its one stored object b to whatever each interface needs: FLAC metadata for seeking, a
 * rewarded VAST view model for close-button events, or a mapper yielding a StreamSource.
 */
package androidx.media3.extractor.flac

import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import functions.Mapper
import net.pubnative.lite.sdk.rewarded.viewModel.VastRewardedViewModel
import net.pubnative.lite.sdk.vpaid.CloseButtonListener
import source.StreamSource

class a_2(@JvmField val b: Any?) : BinarySearchSeeker.SeekTimestampConverter, CloseButtonListener, Mapper {

    /**
     * The binary-search target is a sample number, not a time in microseconds.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = (b as FlacStreamMetadata).getSampleNumber(timeUs)

    override fun onCloseButtonVisible() {
        VastRewardedViewModel.b(b as VastRewardedViewModel)
    }

    override fun apply(p1: Any?): Any? {
        val mapper = this.b as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a_2
        return mapper.invoke(p1) as StreamSource
    }
}
