package logging

import adslog.AdsLog

/** The ads log as the ad routers and banner parts read it. */
object LoggerRegistry {
    val log = AdsLog.log

    object logger {
        val enabled: Boolean get() = AdsLog.log.isEnabled

        val delegate: java.util.logging.Logger get() = AdsLog.log.logger
    }
}
