/*
 * Keeps rate-prompt state in SharedPreferences and decides whether the rate dialog may appear.
 * markRated sets the flag that shouldShowRateDialog reads. The decision checks config validity,
 * the rated flag and the view limit in that order, then compares the stored rate count against a
 * threshold.
 */
package app.rate

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.logging.Level
import lo.RateConfig
import no.Logs
import vm.PrefsFactory

class RatePreferences(context: Context) : RateDataSource {

    val prefs: SharedPreferences =
        PrefsFactory.getSharedPreferences(context, "com.lorrafen.ads.SETTINGS")

    override fun markRated() {
        // With commit = false the edit is applied: memory updates at once and the disk write
        // happens in the background.
        prefs.edit(commit = false) {
            putBoolean("is_rated", true)
        }
    }

    fun getRateCount(): Int =
        prefs.getInt("rate_count", 0)

    fun getRateViewCount(): Int =
        prefs.getInt("rate_view_count", 0)

    fun shouldShowRateDialog(rateConfig: RateConfig): Boolean {
        val start = rateConfig.start
        val interval = rateConfig.interval

        return when {
            // Rejecting interval <= 0 here also keeps the modulo below from dividing by zero.
            interval <= 0 || start <= 0 -> {
                val logger = Logs.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "Rate dialog cannot be shown: invalid config: $rateConfig")
                }
                false
            }
            prefs.getBoolean("is_rated", false) -> {
                val logger = Logs.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "Rate dialog cannot be shown: already rated")
                }
                false
            }
            // Reached only with a valid config and no rating, and it also stores rate_is_disabled,
            // so this check writes as well as reads.
            getRateViewCount() >= rateConfig.maxViewCount -> {
                val logger = Logs.logger
                if (logger.isEnabled) {
                    logger.delegate.log(Level.FINE, "Rate dialog cannot be shown: limit reached")
                }
                prefs.edit(commit = false) {
                    putBoolean("rate_is_disabled", true)
                }
                false
            }
            else -> {
                val rateCount = getRateCount()
                // Counting restarts from the last shown dialog, if any
                val lastDialogThreshold =
                    prefs.getInt("last_dialog_impression", -1)
                        .takeIf { it != -1 } ?: start
                // With start 3, interval 5 and no stored impression, counts 3, 8 and 13 pass and 4
                // fails. Any count at least interval past the threshold passes.
                rateCount - lastDialogThreshold >= interval ||
                        (rateCount % interval == lastDialogThreshold % interval &&
                                rateCount >= lastDialogThreshold)
            }
        }
    }
}
