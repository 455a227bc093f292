/*
 * Opens the consent activity over the launcher with the server answering eu and no stored consent,
 * and drives it through its pages. It covers the two-step acceptance that hides the content and
 * prints the game message, the legal links that open a web page, and that page's error dialog. It
 * also covers back navigation from the web, partners, options, vendor and purpose pages. Helpers
 * find links as ClickableSpans in the legal text, fake 404 answers on the web view's client, and
 * record page impressions through an analytics tracker. Tests compare those impressions to check
 * that each way back goes through the consent navigator.
 */
package consent

import android.text.Spanned
import android.text.style.ClickableSpan
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import android.widget.Toolbar
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.lorrafen.consent2.ui.consent.ConsentActivity
import routing.AdsConsentType
import routing.ConsentScreenType
import com.lorrafen.backgammon.board.games.GameApplication
import com.lorrafen.backgammon.board.games.R
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import consentserver.ConsentServer
import eprivacy.EPrivacyConsentState
import gdpr.GdprConsentState
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The consent screen in a GDPR region with no consent (the stand-in server answers eu), and its links' web page. */
@RunWith(RobolectricTestRunner::class)
class ConsentScreenTest {

    @Test
    fun theConsentPageOpensOverTheLauncherAndAcceptingClosesItAndTellsTheGame() {
        val app = RuntimeEnvironment.getApplication() as GameApplication
        val screen = openConsentScreenOverLauncher().get()
        fun text(id: Int) = screen.findViewById<TextView>(id)?.text?.toString()
        // The first page is recognised by its title, and its legal text must hold exactly two
        // links.
        awaitTrue { text(R.id.titleText) == "We value your privacy" }
        val message = screen.requireViewById<TextView>(R.id.legalTextView).text as Spanned
        assertEquals(2, message.getSpans(0, message.length, ClickableSpan::class.java).size)
        assertEquals("Accept", text(R.id.primaryButton))

        // System.out is swapped for a buffer so the line printed to the game can be checked; the
        // finally block puts it back even if a wait fails.
        val received = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(received, true))
        try {
            // The first Accept moves to the ads page, and the second one finishes the activity.
            screen.requireViewById<View>(R.id.primaryButton).performClick()
            awaitTrue { text(R.id.titleText) == "Ads and your data" }
            screen.requireViewById<View>(R.id.primaryButton).performClick()
            awaitTrue { screen.isFinishing }
        } finally {
            System.setOut(out)
        }
        val manager = app.consent.manager
        assertEquals(GdprConsentState.ACCEPTED, manager.gdprConsent.state)
        assertEquals(EPrivacyConsentState.ACCEPTED, manager.eprivacyConsent.state)
        // Once the screen finishes, its content view is gone.
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.content).visibility)
        // The buffer must hold the exact message sent to the game, with consent true; received is
        // also the failure message.
        assertTrue(received.toString(), received.toString().contains("game receives: ConsentPlugin.EConsent(\"{\"consent\":true}\")"))
    }

    @Test
    fun aLinkInTheMessageOpensTheWebPageWhoseErrorShowsTheDialogAndBackLeavesIt() {
        val screen = openConsentScreenOverLauncher().get()
        // openFailingWebPage returns the dialog raised by the page's own 404.
        val dialog = openFailingWebPage(screen)
        assertTrue(dialog.isShowing)
        assertEquals("Page not available", shadowOf(dialog).title)
        assertEquals("The page could not be loaded (error 404).", shadowOf(dialog).message)

        // Back leaves the page through the consent navigator, which tells analytics of the page returned to.
        val impressions = impressions()
        screen.onBackPressedDispatcher.onBackPressed()
        // Done means the web view is gone and the first page's title is back.
        awaitTrue { screen.findViewById<WebView>(R.id.webView) == null && title(screen) == "We value your privacy" }
        assertEquals(listOf("gdpr_ads_impression"), impressions)
    }

    @Test
    fun theWebPageErrorDialogsOkLeavesThePageThroughTheNavigator() {
        val screen = openConsentScreenOverLauncher().get()
        val dialog = openFailingWebPage(screen)
        val impressions = impressions()
        // Pressing the dialog's positive button must act like back: the same page and the same
        // single impression.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitTrue { screen.findViewById<WebView>(R.id.webView) == null && title(screen) == "We value your privacy" }
        assertEquals(listOf("gdpr_ads_impression"), impressions)
    }

    @Test
    fun aLinkOpensItsWebPageAgainAfterComingBackFromIt() {
        val screen = openConsentScreenOverLauncher().get()
        awaitTrue { title(screen) == "We value your privacy" }
        // The second round checks that coming back from the page leaves the link able to open it
        // again.
        repeat(2) {
            screen.requireViewById<TextView>(R.id.legalTextView).clickFirstLink()
            awaitTrue { screen.findViewById<WebView>(R.id.webView) != null }
            screen.onBackPressedDispatcher.onBackPressed()
            awaitTrue { screen.findViewById<WebView>(R.id.webView) == null && title(screen) == "We value your privacy" }
        }
    }

    @Test
    fun systemBackOnThePartnersPageGoesThroughTheNavigator() {
        val screen = openConsentScreenOverLauncher().get()
        awaitTrue { title(screen) == "We value your privacy" }
        // The partners page is opened through the navigator directly, and its RecyclerView showing
        // means it is on screen.
        screen.consent.navigator.openPartners()
        awaitTrue { screen.findViewById<View>(R.id.recyclerView) != null }
        val impressions = impressions()
        screen.onBackPressedDispatcher.onBackPressed()
        awaitTrue { title(screen) == "We value your privacy" }
        assertEquals(listOf("gdpr_ads_impression"), impressions)
    }

    @Test
    fun theListPagesAndTheWebPageHaveThePlainBackgroundAndTheWebPageShowsItsTitle() {
        val screen = openConsentScreenOverLauncher().get()
        awaitTrue { title(screen) == "We value your privacy" }
        val navigator = screen.consent.navigator
        // Opens a page, drains the main looper so the fragment change is done, then reads the
        // background of the fragment now in the container, which must be a white ColorDrawable.
        fun assertPlainBackground(open: () -> Unit) {
            open()
            shadowOf(Looper.getMainLooper()).idle()
            val page = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
            assertEquals(Color.WHITE, (page.background as ColorDrawable).color)
        }
        assertPlainBackground { screen.requireViewById<TextView>(R.id.legalTextView).clickFirstLink() }
        // The web page opened from the first link shows Terms of Service as its toolbar title.
        assertEquals("Terms of Service", screen.requireViewById<Toolbar>(R.id.toolbar).title)
        assertPlainBackground { navigator.openAdsPreferences(AdsConsentType.DEFAULT) }
        val purposes = screen.requireViewById<ListView>(R.id.listView)
        // The purposes list fills asynchronously, so its first item is taken only once count is
        // above zero.
        awaitTrue { purposes.count > 0 }
        assertPlainBackground { navigator.openPurposeDetails(purposes.adapter.getItem(0) as PurposeData) }
        assertPlainBackground { navigator.openPrivacySettings(ConsentScreenType.DEFAULT) }
        assertPlainBackground { navigator.openPartners() }
    }

    /** Opens the message's first link (the terms) and answers the web page with an error, which shows the error dialog. */
    private fun openFailingWebPage(screen: ConsentActivity): AlertDialog {
        awaitTrue { title(screen) == "We value your privacy" }
        screen.requireViewById<TextView>(R.id.legalTextView).clickFirstLink()
        awaitTrue { screen.findViewById<WebView>(R.id.webView) != null }
        val page = screen.requireViewById<WebView>(R.id.webView)
        // The first link loads the terms address in the web view.
        assertEquals("https://consent.sync.example/terms", shadowOf(page).lastLoadedUrl)

        // Builds a minimal WebResourceRequest: for the terms page itself when mainFrame is true,
        // and for an image on it otherwise.
        fun request(mainFrame: Boolean) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(if (mainFrame) "https://consent.sync.example/terms" else "https://consent.sync.example/icon.png")
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        fun notFound(mainFrame: Boolean) {
            // Hands a 404 response straight to the web view's client, then idles the looper so any
            // dialog the client posts is shown.
            shadowOf(page).webViewClient.onReceivedHttpError(page, request(mainFrame), WebResourceResponse("text/html", "utf-8", 404, "Not Found", emptyMap(), null))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A missing image on the page leaves the page as it is; the page's own error shows the dialog.
        notFound(mainFrame = false)
        // No dialog yet shows that the image's 404 was ignored.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        notFound(mainFrame = true)
        // Returns the dialog that the page's 404 showed.
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /**
     * Returns null until a page with a title view is shown.
     */
    private fun title(screen: ConsentActivity) = screen.findViewById<TextView>(R.id.titleText)?.text?.toString()

    /**
     * Clicks the first ClickableSpan in the view's text; the text must be a Spanned with at least
     * one span, or first throws.
     */
    private fun TextView.clickFirstLink() = (text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.first().onClick(this)

    /** The names of the impressions that analytics is sent from now on. */
    private fun impressions() = mutableListOf<String>().also { list ->
        (RuntimeEnvironment.getApplication() as GameApplication).analytics.addTracker { if (it.name.endsWith("_impression")) list += it.name }
    }

    @Test
    fun theOptionsPageOpensTheVendorsAndPurposesPagesAndTheirPurposeDetailsAndBackReturnsToThePageBefore() {
        val screen = openConsentScreenOverLauncher().get()
        fun title() = screen.findViewById<TextView>(R.id.titleText)?.text?.toString()
        // Presses system back and waits for the given title, so each step is done before the next
        // one starts.
        fun back(to: String) {
            screen.onBackPressedDispatcher.onBackPressed()
            awaitTrue { title() == to }
        }
        awaitTrue { title() == "We value your privacy" }
        screen.requireViewById<View>(R.id.primaryButton).performClick()
        awaitTrue { title() == "Ads and your data" }
        // On the ads page, the legal text's first link opens the options page.
        screen.requireViewById<TextView>(R.id.legalTextView).clickFirstLink()
        awaitTrue { title() == "Your ad choices" }
        // Recording starts on the options page, so only the navigation below is counted.
        val impressions = mutableListOf<String>()
        (RuntimeEnvironment.getApplication() as GameApplication).analytics.addTracker { impressions += it.name }

        // The same round runs from the primary button's Ads preferences page and from the tertiary
        // button's Privacy settings page.
        for ((button, page) in listOf(R.id.primaryButton to "Ads preferences", R.id.tertiaryButton to "Privacy settings")) {
            screen.requireViewById<View>(button).performClick()
            awaitTrue { title() == page }
            val purposes = screen.requireViewById<ListView>(R.id.listView)
            // Both pages list purposes 1 to 4 in order, and clicking position 1 opens the second
            // one, titled Purpose 2.
            assertEquals(listOf(1, 2, 3, 4), (0 until purposes.count).map { (purposes.adapter.getItem(it) as PurposeData).id })
            purposes.performItemClick(null, 1, 1)
            awaitTrue { title() == "Purpose 2" }
            // Two backs: from the purpose details to its list page, then to the options page.
            back(page)
            back("Your ad choices")
        }
        // The toolbar's up button is found as its first ImageButton child, and clicking it leaves
        // the options page for the ads page.
        val toolbar = screen.requireViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        awaitTrue { title() == "Ads and your data" }
        // Each way back goes through the consent navigator, which tells analytics of the page returned to.
        val options = "gdpr_terms_options_impression"
        val preferences = "gdpr_ads_preferences_impression"
        // Keeping only names that end in _impression drops the other events, and the rest must
        // match exactly and in order.
        assertEquals(listOf(preferences, preferences, options, options, "gdpr_terms_impression"), impressions.filter { it.endsWith("_impression") })
        // The ads consent page does not leave on system back, so the navigator stays with the pages shown.
        screen.onBackPressedDispatcher.onBackPressed()
        // After the looper is drained the title is unchanged, so the ads page is still shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ads and your data", title())
    }

    companion object {
        private lateinit var server: ConsentServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Every screen in this class asks for consent, because the server answers eu.
            server = ConsentServer().apply { region = "eu" }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
