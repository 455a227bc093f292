/*
 * Tests the rate flow: whether rateLauncher starts RateActivity for a given RateConfig, and what
 * each button of that activity's dialog does. Before each test a coroutine on the Unconfined
 * dispatcher collects callbackSubject into received, so each emission is in the list as soon as it
 * is sent. An AnalyticsLog handler keeps only messages starting with "send rate_". @After cancels
 * the scope and detaches the handler. Button presses go through click, which idles the main looper
 * so posted work, such as finishing or starting the store, has run before anything is asserted.
 */
package app.rate

import analytics.AnalyticsLog
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import com.lorrafen.backgammon.board.games.GameApplication
import com.lorrafen.rate.ui.RateActivity
import java.util.logging.Handler
import java.util.logging.LogRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lo.RateConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication
    /**
     * Unconfined starts the collector right away in the calling thread, so it is subscribed by the
     * time observe returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Values emitted by callbackSubject, in order; each dialog test expects exactly one.
     */
    private val received = mutableListOf<Int>()
    private val events = mutableListOf<String>()
    private val analytics = object : Handler() {
        // The rate dialog's events (the app's start sends its own, such as the LAT state, meanwhile).
        override fun publish(record: LogRecord) { if (record.message.startsWith("send rate_")) events.add(record.message) }
        override fun flush() {}
        override fun close() {}
    }
    private val id = "details?id=com.lorrafen.backgammon.board.games"

    @Before
    fun observe() {
        scope.launch { app.rateDialog.callbackSubject.collect { received.add(it) } }
        AnalyticsLog.log.isEnabled = true
        AnalyticsLog.log.logger.addHandler(analytics)
    }

    @After
    fun stop() {
        scope.cancel()
        AnalyticsLog.log.isEnabled = false
        AnalyticsLog.log.logger.removeHandler(analytics)
    }

    /** A rate opportunity; true when it opened the rate activity. */
    private fun opens(config: RateConfig): Boolean {
        app.rateLauncher.onRateOpportunity(config)
        // nextStartedActivity takes the intent off the queue, so each call sees only what this
        // opportunity started; when nothing started, the safe-call chain yields null and the
        // result is false.
        return shadowOf(app).nextStartedActivity?.component?.className == RateActivity::class.java.name
    }

    private fun openDialog(): Pair<RateActivity, AlertDialog> {
        // A config that opens on a fresh state; after a rating it no longer does.
        app.rateLauncher.onRateOpportunity(RateConfig(1, 1, 5))
        val activity = Robolectric.buildActivity(RateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The latest alert dialog is the one the activity showed during setup.
        return activity to ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun click(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        // Runs the main-thread work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensOnlyWhenEligibleAndCountsViews() {
        // Invalid configs are refused (an interval of 0 would divide by zero); they still count.
        assertFalse(opens(RateConfig(0, 1, 5)))
        assertFalse(opens(RateConfig(1, 0, 5)))
        // Opportunities 3..13: first at 4, then every 3 from the last view, 3 views at most.
        val config = RateConfig(start = 4, interval = 3, maxViewCount = 3)
        // filter calls opens once per value, in order. 3 is before the start; 4 opens; 5 and 6
        // fall inside the interval; 7 and 10 open; 13 would be next, but three views are already
        // reached.
        assertEquals(listOf(4, 7, 10), (3..13).filter { opens(config) })
        // The view count stops at the maximum even though later opportunities kept coming.
        assertEquals(3, app.rateLauncher.preferences.getRateViewCount())
    }

    @Test
    fun rateMarksRatedLogsEmitsOpensStoreAndCloses() {
        val (activity, dialog) = openDialog()
        click(dialog, AlertDialog.BUTTON_POSITIVE)
        // The positive button emits 3; it is the only emission.
        assertEquals(listOf(3), received)
        assertEquals(listOf("send rate_popup_shown_rate {version=1}"), events)
        assertEquals("market://$id", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
        // Once rated, even a config that opens on a fresh state is refused.
        assertFalse(opens(RateConfig(1, 1, 5)))
    }

    @Test
    fun rateOpensTheWebStorePageWithoutAMarketApp() {
        val (_, dialog) = openDialog()
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$id"))
        val browser = ComponentName("browser", "Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        click(dialog, AlertDialog.BUTTON_POSITIVE)
        // Only the data URI is compared; the action and flags of the started intent aren't
        // checked.
        assertEquals(web.data, shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun laterLogsEmitsDismissesAndCloses() {
        val (activity, dialog) = openDialog()
        click(dialog, AlertDialog.BUTTON_NEGATIVE)
        // The negative button emits 4, unlike the positive button's 3.
        assertEquals(listOf(4), received)
        assertEquals(listOf("send rate_popup_shown_later {version=1}"), events)
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dismissingEmitsTwoAndCloses() {
        val (activity, dialog) = openDialog()
        // Cancelling is how back or an outside touch closes the dialog; no button listener runs.
        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2), received)
        assertTrue(activity.isFinishing)
    }
}
