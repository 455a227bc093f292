package app.banner

import kotlinx.coroutines.CoroutineScope

// Coroutine block that starts loading the given banner view.
internal fun loadAdSuspend(banner: MaxBannerView): suspend CoroutineScope.() -> Unit = {
    banner.loadAd()
}
