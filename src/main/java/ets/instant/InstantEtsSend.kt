/*
 * Builds an ETS event request from the tracker's id and one event, sends it through the tracker's
 * service, and turns each send result into a log line at its own level.
 */
package ets.instant

import android.os.Bundle
import com.lorrafen.analytics.ets.utils.BundleSerializer
import com.google.gson.GsonBuilder
import payload.EtsPayload
import serialization.GsonCache
import etsmodel.EtsEventData
import etsmodel.EtsSendResult
import etslog.EtsLogs
import etsrequest.EtsRequest
import java.util.logging.Level
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends one event right away and logs the outcome; invoke throws only when cancelled, and the
 * result is neither returned nor retried.
 */
internal class InstantEtsSend(
    private val tracker: InstantEtsTracker,
    private val event: EtsEventData
) {

    suspend operator fun invoke() {
        // Any Throwable from building, serializing or sending becomes ERROR_UNKNOWN, so it is
        // logged as SEVERE here and then again at INFO by the else branch below.
        val result = try {
            // Reading the Lazy makes the service on the first send; an error while making it is
            // caught below like any send error.
            val service = tracker.service.value
            // Shared Gson instance is created on first use
            val gson = GsonCache.gson ?: GsonBuilder()
                .registerTypeAdapter(Bundle::class.java, BundleSerializer())
                .create()
                .also { GsonCache.gson = it }
            // send returns a result instead of throwing when there is no network or the reply is
            // unsuccessful; instantToken is always empty and params go as the Bundle's JSON
            // string.
            service.send(
                request = EtsRequest.Event(
                    instantToken = "",
                    trackerId = tracker.trackerId,
                    payload = EtsPayload(
                        time = event.time,
                        name = event.name,
                        params = gson.toJson(event.params, Bundle::class.java),
                        flag = event.system
                    )
                )
            )
        } catch (error: CancellationException) {
            // Rethrown so a cancelled coroutine stops, instead of being turned into ERROR_UNKNOWN
            // like the errors below.
            throw error
        } catch (error: Throwable) {
            // The message is built only when the channel is enabled, so a disabled channel costs
            // no string work.
            if (EtsLogs.isEnabled) {
                EtsLogs.logger.log(
                    Level.SEVERE,
                    "[InstantEtsTracker] Error on send Instant event, name: ${event.name}",
                    error
                )
            }
            EtsSendResult.ERROR_UNKNOWN
        }

        // Only the three named results get their own message; ERROR_UNKNOWN, which comes from a
        // caught error, falls to else.
        when (result) {
            EtsSendResult.ERROR_SKIPPED_NO_CONNECTION -> if (EtsLogs.isEnabled) {
                EtsLogs.logger.log(
                    Level.INFO,
                    "[InstantEtsTracker] Instant event send skipped, no connection, name: ${event.name}"
                )
            }
            // EtsService returns this for any HTTP reply that is not successful, not only an
            // explicit refusal.
            EtsSendResult.ERROR_SKIPPED_NOT_ALLOWED -> if (EtsLogs.isEnabled) {
                EtsLogs.logger.log(
                    Level.INFO,
                    "[InstantEtsTracker] Instant event send skipped, server not available, name: ${event.name}"
                )
            }
            EtsSendResult.SUCCESS -> if (EtsLogs.isEnabled) {
                EtsLogs.logger.log(
                    Level.INFO,
                    "[InstantEtsTracker] Instant event sent successfully, name: ${event.name}"
                )
            }
            else -> if (EtsLogs.isEnabled) {
                EtsLogs.logger.log(
                    Level.INFO,
                    "[InstantEtsTracker] Instant ignore result: $result"
                )
            }
        }
    }
}
