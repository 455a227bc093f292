package bannerview

import android.content.Context
import android.widget.FrameLayout
import app.banner.MaxBannerView

/** The strip of the game's screen that the banner views are put in. */
open class BannerContainer(context: Context) : FrameLayout(context) {
    fun addBannerView(view: MaxBannerView) = addView(view)

    fun removeBannerView(view: MaxBannerView) = removeView(view)
}
