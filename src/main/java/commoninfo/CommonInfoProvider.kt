package commoninfo

import android.content.res.Resources
import config.AdsConfig
import connectiontype.ConnectionTypeProvider

/** The screen's size for the ads analytics. */
class ScreenInfo(resources: Resources) {
    val widthPixels = resources.displayMetrics.widthPixels
    val heightPixels = resources.displayMetrics.heightPixels
}

/** The app's last activity state code (101 started, 201 stopped, ...). */
class AppStateHolder {
    @Volatile
    var state = 0
}

/** The info every ads analytics event carries: the mediator, connection, screen and app state. */
class CommonInfoProvider(
    @Volatile var mediatorNetwork: AdsConfig.MediatorNetwork,
    val connectionTypeProvider: ConnectionTypeProvider,
    val screenInfo: ScreenInfo,
    val appStateHolder: AppStateHolder,
)
