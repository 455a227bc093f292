/*
 * Handles the result of creating an interstitial ad for the Unity bridge. A creation error is
 * posted to the main handler as a LoadFailedTask. On success, the registry's interstitial slot for
 * the same ad unit ID is checked first: a loaded ad there short-circuits with a success task, and
 * an unloaded one is destroyed. Only then is the new ad loaded with the markup and an
 * InterstitialLoadCallback.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError

internal class InterstitialLoadAction(
    private val mainHandler: Handler,
    private val registry: AdRegistry,
    private val adUnitId: String,
    private val adMarkup: String,
    private val loadCallback: MolocoUnityLoadCallback,
) : (InterstitialAd?, MolocoAdError.AdCreateError?) -> Unit {
    override fun invoke(
        arg: InterstitialAd?,
        arg2: MolocoAdError.AdCreateError?,
    ) {
        val error: MolocoAdError.AdCreateError? = arg2
        val mainHandler = this.mainHandler
        val adId = adUnitId
        val callback = loadCallback
        if (error != null) {
            mainHandler.post(LoadFailedTask(callback, adId, error))
        } else {
            // When arg2 is null, arg is expected to be non-null; a null arg here makes the cast
            // throw.
            val ad: InterstitialAd = arg as InterstitialAd
            val reg = registry
            val existingAd = reg.adStore.interstitials[adId]
            if (existingAd != null) {
                // A loaded ad already under this ID wins, so success is reported and the newly
                // created ad is never loaded.
                if (existingAd.isLoaded) {
                    mainHandler.post(LoadSuccessTask(0, adId, callback))
                    return
                } else {
                    // An unloaded ad under the same ID is destroyed before the new one starts
                    // loading.
                    existingAd.destroy()
                }
            }
            ad.load(adMarkup, InterstitialLoadCallback(reg, adId, ad, mainHandler, callback))
        }
    }
}
