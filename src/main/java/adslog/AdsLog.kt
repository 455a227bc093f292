package adslog

import logutils.LogChannel

/** Log channel of the ads stack. */
object AdsLog {
    val log: LogChannel = LogChannel("Ads")
}
