/*
 * Represents a request as idle, in progress, succeeded with its response, or failed.
 */
package app.startup2

sealed class RequestResult {

    object Idle : RequestResult()

    object Requesting : RequestResult()

    data class RequestSuccessful(val data: geo.AppliesResponse) : RequestResult()

    data class RequestFailed(val error: Throwable) : RequestResult()

}
