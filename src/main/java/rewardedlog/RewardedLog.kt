package rewardedlog

import logutils.LogChannel

/** Log channel of the rewarded ads; [log] is the channel itself. */
object RewardedLog : LogChannel("Rewarded") {
    val log: LogChannel get() = this
}
