package interstitiallog

import logutils.LogChannel

/** Log channel of the interstitial ads; [log] is the channel itself. */
object InterstitialLog : LogChannel("Interstitial") {
    val log: LogChannel get() = this
}
