/*
 * Wraps a single loadAd call on the given banner view as a suspending step.
 */
package app.banner

internal class LoadBannerAdCoroutine(
    private val bannerView: MaxBannerView
) {

    suspend fun run() {
        bannerView.loadAd()
    }
}
