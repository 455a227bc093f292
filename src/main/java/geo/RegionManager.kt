/*
 * Fetches the consent region from the server and keeps it. requestApplies runs fetch on the IO
 * scheduler and wraps any thrown error in a Result, and store turns that Result into stored
 * settings and a new state value. The region is stored in settings, and regionPreference pushes
 * each write into a subject, which regionChanges and regionFlow expose. requestsEnabled is checked
 * before each request.
 */
package geo

import agate.AgateParams
import agate.AgateMode
import app.startup2.RequestResult
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jakewharton.rxrelay2.PublishRelay
import app.startup2.NetworkChecker
import gdpr.GdprConsentManager
import identification.IdentificationManager
import session.SessionTracker
import consent.settings.EnumSettingAdapter
import consentlog.ConsentLog
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.util.logging.Level
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.asFlow
import okhttp3.Request
import prefs.StoredSetting
import prefs.storage.SettingsStorage

/**
 * Finds the consent region: asks the consent server (the applies request) and keeps what it
 * answered, with how the region was found.
 */
internal class RegionManager(
    sessionTracker: SessionTracker,
    settings: SettingsStorage,
    storage: GdprConsentManager.GdprSettings,
    timeSource: SettingsStorage,
    adIds: IdentificationManager,
    private val networkChecker: NetworkChecker,
    private val baseUrl: String,
) {

    /** Off while the app is blocked: then no applies request is made. */
    @Volatile
    var requestsEnabled: Boolean = true

    /**
     * Reads as UNKNOWN until a region has been stored.
     */
    private val storedRegion = settings.getObject("region", Region.UNKNOWN, EnumSettingAdapter(Region.values()))

    /**
     * Seeded with the stored region, so a new subscriber gets the current region at once.
     */
    private val regions = BehaviorSubject.createDefault(storedRegion.get())

    /** Setting the region also tells the region's listeners. */
    val regionPreference: StoredSetting<Region> = object : StoredSetting<Region> by storedRegion {
        // Only writes through this wrapper reach listeners; a write to storedRegion directly is
        // not emitted.
        override fun set(value: Region) {
            // Stored before emitting, so a listener that reads region sees the new value.
            storedRegion.set(value)
            regions.onNext(value)
        }
    }

    /**
     * Reads as MANUAL until a server answer has been stored.
     */
    val detectionTypePreference: StoredSetting<DetectionType> =
        settings.getObject("detectionType", DetectionType.MANUAL, EnumSettingAdapter(DetectionType.values()))

    val region: Region
        get() = regionPreference.get()

    val detectionType: DetectionType
        get() = detectionTypePreference.get()

    /**
     * Repeated writes of one value are emitted once: setting EU, then EU, then OTHER gives EU and
     * OTHER.
     */
    val regionChanges: Observable<Region> = regions.distinctUntilChanged()

    val regionFlow: Flow<Region> = regionChanges.asFlow()

    /**
     * Goes from Idle to Requesting to RequestSuccessful or RequestFailed; an early failure, such
     * as disabled requests or a failed network check, skips Requesting.
     */
    val state = MutableStateFlow<RequestResult>(RequestResult.Idle)

    /** Asks the consent sync to send the consent again, even if unchanged. */
    val requestRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * The Single itself always succeeds, since runCatching turns a failure into a failed Result;
     * store runs on both outcomes before the value is emitted.
     */
    fun requestApplies(): Single<Result<AppliesResponse>> = Single.fromCallable { runCatching { fetch() }.also(::store) }
        .subscribeOn(Schedulers.io())

    private fun fetch(): AppliesResponse {
        if (!requestsEnabled) throw IOException("requests disabled")
        networkChecker.check()
        state.value = RequestResult.Requesting
        val request = Request.Builder().url("$baseUrl/api/v3/applies").build()
        // The response is closed by use, including when a non-success code throws.
        val body = networkChecker.connectionManager.client().newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("applies: HTTP ${it.code}")
            it.body!!.string()
        }
        val json = JsonParser.parseString(body).asJsonObject
        // A missing agate object falls back to an empty one, so enabled reads false and mode is
        // parsed from null.
        val agate = json.getAsJsonObject("agate") ?: JsonObject()
        return AppliesResponse(
            region = Region.fromRaw(json.get("region")?.asString),
            clearGdpr = json.get("clearGdpr")?.asBoolean ?: false,
            clearOptIn = json.get("clearOptIn")?.asBoolean ?: false,
            agateParams = AgateParams(
                enabled = agate.get("enabled")?.asBoolean ?: false,
                mode = AgateMode.fromRaw(agate.get("mode")?.asString),
            ),
        )
    }

    private fun store(result: Result<AppliesResponse>) {
        result.onSuccess {
            // The detection type is written before the region, so region listeners already see
            // SERVER.
            detectionTypePreference.set(DetectionType.SERVER)
            regionPreference.set(it.region)
            state.value = RequestResult.RequestSuccessful(it)
        }.onFailure {
            state.value = RequestResult.RequestFailed(it)
        }
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[RegionManager] applies: $result")
        }
    }
}
