package bannerlog

import logutils.LogChannel

/** Log channel of the banner ads; [log] is the channel itself. */
object BannerLog : LogChannel("Banner") {
    val log: LogChannel get() = this
}
