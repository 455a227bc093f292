/*
 * Holds the services and HTTP client used to fetch ad media, and a static suspend helper that
 * builds a request for an endpoint, configures it with the executor, then runs it on that
 * executor's client.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import androidx.compose.foundation.pager.z_2
import com.moloco.sdk.internal.error.ErrorReportingService
import com.moloco.sdk.internal.services.ConnectivityService
import app.encoding.w_2
import r20.a_2
import x20.s0_2

class AdRequestExecutor(
    val connectivityService: ConnectivityService,
    val errorReportingService: ErrorReportingService,
    val httpClient: a_2
) {
    companion object {
        // Builds a GET request for the given URL, applies the request configuration and executes it.
        @JvmStatic
        suspend fun sendRequest(executor: AdRequestExecutor, endpoint: String): Any? {
            val httpClient = executor.httpClient
            val request = a30.d()
            a30.f_2.b(request, endpoint)
            // The executor itself is handed to the configuration step.
            s0_2.a(request, z_2(executor, 2))
            request.c(w_2.b)
            // Every setup step must run before this call executes the request.
            return b30.k(request, httpClient).b()
        }
    }
}
