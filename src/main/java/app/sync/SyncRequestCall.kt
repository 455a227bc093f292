/*
 * Performs one blocking POST of the user state to the consent server and reports either the raw
 * response or the failure to an Rx Single. Identity and session values arrive through the
 * constructor. The client, base URL and Gson come from SyncDependencies.
 */
package app.sync

import com.lorrafen.consent2.sync.dto.UserState
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal class SyncRequestCall(
    private val dependencies: SyncDependencies,
    private val installationId: String,
    private val advertisingId: String,
    private val eaid: String,
    private val cmpVersion: Int,
    private val sessionId: Int,
    private val requestDto: UserState,
    private val gppSid: String
) : SingleOnSubscribe<Response> {

    override fun subscribe(emitter: SingleEmitter<Response>) {
        // Any throw inside becomes emitter.onError instead of escaping subscribe. That covers the
        // no-network check, a malformed URL rejected by toHttpUrl and an I/O error from execute.
        kotlin.runCatching {
            dependencies.connectionManager.let { manager ->
                if (!manager.isNetworkAvailable) {
                    throw Exception("Network not available")
                }
                val client = manager.client()
                val request = Request.Builder()
                    .header("X-Easy-Installation-Id", installationId)
                    .header("X-Easy-Advertising-Id", advertisingId)
                    .header("X-Easy-Eaid", eaid)
                    .header("X-Easy-Module-Ver", "5.28.0")
                    .header("X-Easy-Module-Type", "streamB")
                    .header("X-Easy-CMP-Ver", cmpVersion.toString())
                    .header("X-Easy-Session", sessionId.toString())
                // With an empty SID the GPP header is left out rather than sent blank.
                if (gppSid.isNotEmpty()) {
                    request.header("X-Easy-IABGPP-GppSID", gppSid)
                }
                // The consent server's base URL is the consent code's setting.
                val url = dependencies.baseUrl + "/api/v3/applies"
                request.url(url.toHttpUrl())
                val json = dependencies.gson.toJson(requestDto, UserState::class.java)
                request.post(json.toRequestBody("application/json".toMediaTypeOrNull()))
                // The response is emitted unclosed, so the subscriber owns its body and must close
                // it.
                return@let client.newCall(request.build()).execute()
            }
        }.onSuccess(emitter::onSuccess).onFailure(emitter::onError)
    }
}
