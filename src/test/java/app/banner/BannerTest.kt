/*
 * Exercises the MAX banner mediator of the application's ads stack inside a BannerContainer added
 * to the game activity. register ties the mediator to the activity and container. Loads run as
 * coroutines on the ads scope and are awaited through the load helper. unregister clears the views
 * and makes later loads fail. The second test follows the banner manager's refresh timer and view
 * holder while a banner shows, through a config update, one refresh interval and unregister.
 * MaxAdView.noFill is static and is reset after each test.
 */
package app.banner

import analytics.AdLoadTracker
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bannerview.BannerContainer
import com.applovin.mediation.ads.MaxAdView
import com.lorrafen.backgammon.board.games.GameApplication
import com.unity3d.player.UnityPlayerActivity
import ads.adsConfig
import android.os.Looper
import config.AdsConfig
import consent.awaitTrue
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import mediator.BannerMediator
import org.robolectric.Shadows.shadowOf
import impression.AdPlacement
import kotlinx.coroutines.async
import mediator.BannerRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.LoadResult
import scopes.AdsScopes

/** The MAX banner of the ads stack the app's start built, in a container of the game's screen. */
@RunWith(RobolectricTestRunner::class)
class BannerTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    @After
    fun fill() {
        MaxAdView.noFill = false
    }

    @Test
    fun aBannerLoadsIntoThePooledViewsOfTheGamesScreenShowsAndUnregisterDestroysTheViews() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val container = BannerContainer(game)
        game.addContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150))
        val mediator = app.ads.bannerManager.loader.mediator
        mediator.register(game, container)
        fun load() = load(mediator)

        // Each load result is cast to the expected variant, so a wrong variant fails the test with
        // a ClassCastException.
        val first = load() as LoadResult.Success
        assertTrue(first.ad.show())
        val shown = first.ad.adView() as MaxBannerView
        assertSame(container, shown.parent)
        assertEquals(View.VISIBLE, shown.visibility)
        assertEquals("Ad", (shown.getChildAt(0) as TextView).text)
        // The waterfall's and the bid's pool hold two views each, all in the container.
        val views = (0 until container.childCount).map { container.getChildAt(it) }
        assertEquals(4, views.size)

        val second = load() as LoadResult.Success
        // The first ad still holds its view, so the second load gets another view from the pool.
        assertTrue(second.ad.adView() !== shown)
        first.ad.destroy()
        val third = load() as LoadResult.Success
        // Destroying the first ad frees its view, and the third load reuses it. The container's
        // children stay exactly the same.
        assertSame(shown, third.ad.adView())
        assertEquals(views, (0 until container.childCount).map { container.getChildAt(it) })

        second.ad.destroy()
        MaxAdView.noFill = true
        assertEquals("No fill", (load() as LoadResult.Fail).cause)

        // Unregister empties the container and the pooled views. A load after it fails with "Not
        // registered.".
        mediator.unregister()
        awaitTrue { container.childCount == 0 }
        assertEquals(0, shown.childCount)
        assertEquals("Not registered.", (load() as LoadResult.Fail).cause)
    }

    private fun load(mediator: BannerMediator): LoadResult<MaxBannerAd> {
        // Starts the load with async on the ads scope and polls until it is complete. getCompleted
        // then returns the result without suspending.
        val result = AdsScopes.adsScope.async { mediator.load(BannerRequest(AdLoadTracker()), AdPlacement("main")) }
        awaitTrue { result.isCompleted }
        return result.getCompleted()
    }

    @Test
    fun whileABannerIsShownTheRefreshTimerRunsOnTheConfigsIntervalAndTheViewHolderExistsHiddenBothStop() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val container = BannerContainer(game)
        game.addContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150))
        val banner = app.ads.bannerManager
        val mediator = banner.loader.mediator
        val sent = CopyOnWriteArrayList<String>().also { list -> app.analytics.addTracker { list += it.toString() } }
        mediator.register(game, container)
        assertTrue((load(mediator) as LoadResult.Success).ad.show())
        awaitTrue { banner.refreshTimer?.isStarted?.get() == true && banner.adViewHolder != null }
        // The refresh interval is 30 000 ms before any update arrives.
        assertEquals(30_000L, banner.refreshTimer!!.interval)

        // A config update restarts the timer on its interval and reaches the holder's state machine.
        app.adsConfigManager.update(adsConfig(AdsConfig.BannerConfig(true, 60_000L, listOf(), AdsConfig.UnitConfig(true), listOf(),
            AdsConfig.BidConfig.NONE, 0L, AdsConfig.BidConfig.NONE, AdsConfig.TrackingConfig(listOf()), 1, 0)))
        // The new 60 000 ms interval must reach the timer, and the banner config's next-to-last
        // argument, 1, must reach the holder's state machine.
        awaitTrue { banner.refreshTimer?.interval == 60_000L && banner.adViewHolder?.stateMachine?.viewConfig == 1 }
        assertTrue(banner.refreshTimer!!.isStarted.get())
        // On the interval, a new banner loads and shows.
        val loads = { sent.count { it.startsWith("ad_loaded") && it.contains("ad_type=banner") } }
        val before = loads()
        // Idling the main looper over one interval fires the refresh. Exactly one more banner
        // ad_loaded event shows that it ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        awaitTrue { loads() == before + 1 }

        mediator.unregister()
        // Unregister clears both the timer and the holder from the manager.
        awaitTrue { banner.refreshTimer == null && banner.adViewHolder == null }
    }
}
