package bannerapi

import android.view.View
import app.prebid.LoadableAd
import bannerdata.BannerAdData
import kotlinx.coroutines.flow.MutableStateFlow
import max.MaxAdInfo
import ui.AdOverlay

/**
 * A loaded banner and the state of its impression: 0 loaded, 1 shown, 2 clicked, 3 destroyed. A
 * state only moves forward.
 */
abstract class BannerImpression(private val adInfo: MaxAdInfo, val data: BannerAdData) : LoadableAd {
    open val supported = false

    val impression = adInfo

    private val state = MutableStateFlow(0)

    abstract fun overlay(): AdOverlay?

    abstract fun adView(): View?

    abstract fun show(): Boolean

    /** A show whose shown state comes later, on display: only a loaded banner can be shown. */
    fun prepareShow(): Boolean = state.value == 0

    fun setState(next: Int): Boolean {
        if (next <= state.value) return false
        state.value = next
        return true
    }

    override fun getEventFlow() = state

    override fun getAdInfo() = adInfo

    override fun destroy() {
        state.value = 3
    }
}
