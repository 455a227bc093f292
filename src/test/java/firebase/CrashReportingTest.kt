/*
 * Follows crash reporting through the consent life cycle in region eu. Before consent is given,
 * CrashReporter.log must not start Firebase. refresh and reset on the consent manager then lead to
 * collection being turned on. Withdrawing Firebase in the e-privacy analytics list turns it off
 * again. The final assertion compares the distinct messages the Crashlytics instance received. It
 * fixes which calls got through and in what order, and that the before and after messages are
 * absent.
 */
package firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorrafen.backgammon.board.games.GameApplication
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConsent
import consent.awaitTrue
import consentserver.ConsentServer
import eprivacy.EPrivacyConsentState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    @Test
    fun crashReportingStartsWithTheFirstConsentAndReportsOnlyWhileItIsGiven() {
        val manager = app.consent.manager
        // Waits for the first consent pass to complete, so the log call below runs after it rather
        // than racing it.
        awaitTrue { manager.completionSignal.hasComplete() }
        CrashReporter.log("before consent")
        assertFalse(FirebaseApp.isStarted())

        manager.refresh()
        manager.reset()
        // The collector is told after the consent is stored: the test waits for what it checks.
        awaitTrue { CrashReporter.initialized.get() && "collection: true" in FirebaseCrashlytics.getInstance().received }
        CrashReporter.log("with consent")
        CrashReporter.logException(IllegalStateException("with consent"))

        // Firebase's consent withdrawn on the e-privacy screen.
        manager.eprivacyConsent.updateState(
            EPrivacyConsentState.REJECTED,
            AnalyticsListConsent(mapOf(AnalyticsData.ADJUST to true, AnalyticsData.FIREBASE to false), emptyMap()),
        )
        // The flag is polled first so that the log call below runs only once collection is off;
        // its message must then be missing from the received list.
        awaitTrue { !CrashReporter.collectionEnabled.get() }
        CrashReporter.log("after withdrawal")
        awaitTrue { FirebaseCrashlytics.getInstance().received.last() == "collection: false" }
        // distinct() collapses repeated collection messages, so the list checks each message's
        // first appearance in order.
        assertEquals(
            listOf("collection: true", "log: with consent", "exception: java.lang.IllegalStateException: with consent", "collection: false"),
            FirebaseCrashlytics.getInstance().received.distinct(),
        )
    }

    companion object {
        private lateinit var server: ConsentServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ConsentServer().apply { region = "eu" }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
