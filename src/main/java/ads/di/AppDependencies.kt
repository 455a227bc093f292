package ads.di

import activitytracker.ActivityTracker
import analytics.AnalyticsLogger
import android.app.Application
import apptime.AppTimeTracker
import connection.ConnectionManager
import consent.ConsentStore
import core.UserProfile
import coroutines.DispatcherProvider
import deviceid.DeviceIdProvider
import diagnostics.Diagnostics
import lifecycle.AppLifecycleObserver
import metrics.MetricsRepository
import okhttp3.OkHttpClient
import purchases.PurchaseTracker
import session.SessionTracker
import sessions.NewSessionTracker
import sessions.SessionRelayTracker
import settings.SettingsStorage
import tasks.ActivityStateSource

// Long-lived app services handed to the ads composition.
public class AppDependencies(
    public val application: Application,
    public val localStorage: SettingsStorage,
    public val connectionManager: ConnectionManager,
    public val dispatcher: DispatcherProvider,
    public val activityTracker: ActivityTracker,
    public val sessionTracker: SessionTracker,
    public val newSessionTracker: NewSessionTracker,
    public val analyticsLogger: AnalyticsLogger,
    public val activityStateSource: ActivityStateSource,
    public val lifecycleObserver: AppLifecycleObserver,
    public val userProfile: UserProfile,
    public val consentStore: ConsentStore,
    public val purchaseTracker: PurchaseTracker,
    public val diagnostics: Diagnostics,
    public val networkClient: OkHttpClient,
    public val sessionRelayTracker: SessionRelayTracker,
    public val deviceIdProvider: DeviceIdProvider,
    public val metricsRepository: MetricsRepository,
    public val appTimeTracker: AppTimeTracker,
)
