package interstitialtriggers

import analytics.AnalyticsLogger
import android.content.Context
import connection.ConnectionManager
import connectioncheck.ConnectionChecker
import consent.ConsentStore
import interstitialanalytics.InterstitialImpressionLogger
import okhttp3.OkHttpClient
import triggers.AppEventTrigger

/** The app's start as an interstitial trigger. */
class AppStartTrigger(private val trigger: AppEventTrigger)

/** A restored connection as an interstitial trigger. */
class ConnectionTrigger(private val trigger: AppEventTrigger, private val connectionManager: ConnectionManager)

/** The triggers that may show an interstitial. */
class InterstitialTriggers(
    private val context: Context,
    private val consentStore: ConsentStore,
    private val networkClient: OkHttpClient,
    private val analyticsLogger: AnalyticsLogger,
    private val connectionChecker: ConnectionChecker,
    private val appStartTrigger: AppStartTrigger,
    private val connectionTrigger: ConnectionTrigger,
    private val impressionLogger: InterstitialImpressionLogger,
)
