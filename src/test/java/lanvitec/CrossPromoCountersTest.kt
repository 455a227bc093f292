/*
 * Checks that the app's crossPromoStorage reads per-campaign error and impression counts, and the
 * last session shown, from the CROSS_PROMO_SETTINGS preferences file. Each read falls back to 0
 * when its key is absent. Values committed directly to that file are read back at once, with keys
 * named cross_promo_<campaign>_error_count and cross_promo_<campaign>_impressions.
 */
package lanvitec

import com.lorrafen.backgammon.board.games.GameApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrossPromoCountersTest {

    @Test
    fun readsEachCampaignsCountersAndTheLastSessionShown() {
        val app = RuntimeEnvironment.getApplication() as GameApplication
        val storage = app.crossPromoStorage
        assertEquals(0, storage.getErrorCount("c1"))
        assertEquals(0, storage.getLastSessionShown())
        // Written as the cross-promo code writes them.
        app.getSharedPreferences("com.lorrafen.ads.CROSS_PROMO_SETTINGS", 0).edit()
            .putInt("cross_promo_c1_error_count", 2).putInt("cross_promo_c1_impressions", 5)
            .putInt("cross_promo_c2_impressions", 1).putInt("cross_promo_main_last_session_shown", 4).commit()
        assertEquals(2, storage.getErrorCount("c1"))
        assertEquals(5, storage.getImpressionCount("c1"))
        assertEquals(1, storage.getImpressionCount("c2"))
        // c2 was given impressions but no error key, so its error count falls back to 0.
        assertEquals(0, storage.getErrorCount("c2"))
        assertEquals(4, storage.getLastSessionShown())
    }
}
