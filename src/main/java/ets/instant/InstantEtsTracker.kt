package ets.instant

import app.scope.AppScopes
import com.google.gson.Gson
import com.lorrafen.analytics.event.AnalyticsEvent
import connection.ConnectionManager
import etsmodel.EtsEventData
import etsmodel.EtsSendResult
import etsrequest.EtsRequest
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends each immediate event to ETS at once, on its own; other events are not its part.
 */
internal class InstantEtsTracker(val trackerId: String, val service: Lazy<EtsService>) {

    fun track(event: AnalyticsEvent) {
        if (!event.immediate) return
        val data = EtsEventData(System.currentTimeMillis(), event.name, event.params, event.system)
        AppScopes.ioScope.launch { InstantEtsSend(this@InstantEtsTracker, data)() }
    }
}

/**
 * ETS, the app's event server: one request is posted as JSON to its base URL.
 */
internal class EtsService(private val baseUrl: String, private val connection: ConnectionManager) {

    fun send(request: EtsRequest): EtsSendResult {
        if (!connection.isNetworkAvailable) return EtsSendResult.ERROR_SKIPPED_NO_CONNECTION
        val post = Request.Builder().url("$baseUrl/events")
            .post(Gson().toJson(request).toRequestBody("application/json".toMediaType()))
            .build()
        return connection.client().newCall(post).execute().use { response ->
            if (response.isSuccessful) EtsSendResult.SUCCESS else EtsSendResult.ERROR_SKIPPED_NOT_ALLOWED
        }
    }
}
