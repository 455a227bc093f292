package app.banner

import analytics.AdLoadTracker
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bannerview.BannerContainer
import com.applovin.mediation.ads.MaxAdView
import com.lorrafen.backgammon.board.games.GameApplication
import com.unity3d.player.UnityPlayerActivity
import consent.awaitTrue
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
        val mediator = app.ads.adManager.loader.mediator
        mediator.register(game, container)
        fun load(): LoadResult<MaxBannerAd> {
            val result = AdsScopes.adsScope.async { mediator.load(BannerRequest(AdLoadTracker()), AdPlacement("main")) }
            awaitTrue { result.isCompleted }
            return result.getCompleted()
        }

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
        assertTrue(second.ad.adView() !== shown)
        first.ad.destroy()
        val third = load() as LoadResult.Success
        assertSame(shown, third.ad.adView())
        assertEquals(views, (0 until container.childCount).map { container.getChildAt(it) })

        second.ad.destroy()
        MaxAdView.noFill = true
        assertEquals("No fill", (load() as LoadResult.Fail).cause)

        mediator.unregister()
        awaitTrue { container.childCount == 0 }
        assertEquals(0, shown.childCount)
        assertEquals("Not registered.", (load() as LoadResult.Fail).cause)
    }
}
