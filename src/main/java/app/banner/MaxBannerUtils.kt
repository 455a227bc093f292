/*
 * Detaches a banner view's load and revenue listeners and clears its in-use flag, logging at FINE
 * when enabled.
 */
package app.banner

import logging.LoggerRegistry
import java.util.logging.Level

fun clearBanner(banner: MaxBannerView) {
    val log = LoggerRegistry.log
    if (log.isEnabled) {
        log.logger.log(Level.FINE, "${banner.tag} clear banner")
    }
    banner.apply {
        setListener(null)
        setRevenueListener(null)
        inUse.set(false)
    }
}
