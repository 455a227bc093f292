/*
 * Backs an Int property of AdsManager with an AtomicInteger; reads return its current value, and
 * each write stores the new code and then logs the old and new codes by label at FINE level, only
 * while the ads log is enabled.
 */
package com.lorrafen.ads

import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import adslog.AdsLog

internal class AdsManagerStateDelegate : ReadWriteProperty<AdsManager, Int> {

    val state = AtomicInteger(0)

    override fun getValue(thisRef: AdsManager, property: KProperty<*>): Int {
        return state.get()
    }

    override fun setValue(thisRef: AdsManager, property: KProperty<*>, value: Int) {
        // The old value must be read before the set so the log line can show the transition.
        val old = state.get()
        state.set(value)
        val log = AdsLog.log
        val level = Level.FINE
        // Returning early when logging is off skips building the message string.
        if (!log.isEnabled) return
        log.logger.log(level, "AdsManager ${property.name} changed: ${old.label()}->${value.label()}")
    }

    // Maps a state code to its name for logging.
    private fun Int.label(): String {
        // Codes outside 0 to 3 log as "Not Implemented!", so a write of 7 after 2 logs
        // "INITIALIZED->Not Implemented!".
        return when (this) {
            0 -> "NOT_INITIALIZED"
            1 -> "INIT_DISABLED"
            2 -> "INITIALIZED"
            3 -> "INIT_FAILED"
            else -> "Not Implemented!"
        }
    }
}
