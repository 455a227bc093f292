package listener

import com.lorrafen.ads.AdType

/** Told when an ad is shown. */
fun interface AdShowListener {
    fun onAdShown(type: AdType)
}
