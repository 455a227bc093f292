/*
 * Reads cross-promotion counters from a dedicated preferences file: per-campaign error and
 * impression counts and the last session shown, each 0 when never stored.
 */
package lanvitec

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import vm.PrefsFactory

internal class LanviTecStorage(context: Context) {

    val gson: Gson = Gson()

    private val prefs: SharedPreferences = PrefsFactory.getSharedPreferences(context, "com.lorrafen.ads.CROSS_PROMO_SETTINGS")

    fun getErrorCount(campaignId: String): Int {
        // The campaign id fills the placeholder, e.g. "abc" gives cross_promo_abc_error_count.
        val key = "cross_promo_<campaign_id>_error_count".replace("<campaign_id>", campaignId)
        return prefs.getInt(key, 0)
    }

    fun getImpressionCount(campaignId: String): Int {
        val key = "cross_promo_<campaign_id>_impressions".replace("<campaign_id>", campaignId)
        return prefs.getInt(key, 0)
    }

    fun getLastSessionShown(): Int {
        return prefs.getInt("cross_promo_main_last_session_shown", 0)
    }
}
