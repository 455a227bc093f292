package app.rate

import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import com.lorrafen.rate.ui.RateActivity
import lo.RateConfig

/**
 * Where the game reports a rate opportunity: counts it and, when the config allows, counts the
 * view and opens the rate dialog.
 */
internal class RateLauncher(private val context: Context, val preferences: RatePreferences) {

    fun onRateOpportunity(config: RateConfig) {
        val rateCount = preferences.getRateCount() + 1
        preferences.prefs.edit { putInt("rate_count", rateCount) }
        if (!preferences.shouldShowRateDialog(config)) {
            return
        }
        // Later opportunities count their interval from this one.
        preferences.prefs.edit {
            putInt("rate_view_count", preferences.getRateViewCount() + 1)
            putInt("last_dialog_impression", rateCount)
        }
        context.startActivity(Intent(context, RateActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
