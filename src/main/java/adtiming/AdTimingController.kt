package adtiming

import apptime.AppTimeTracker
import config.AdsConfig
import session.SessionTracker

/** When ads may show in the app's time and session. */
class AdTimingController(config: AdsConfig, appTimeTracker: AppTimeTracker, sessionTracker: SessionTracker)
