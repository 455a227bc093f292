/*
 * Sends the consent through the API each time the returned Single is subscribed.
 */
package gdprsync

import gdpr.GdprApi
import io.reactivex.Single

internal fun sendConsent(api: GdprApi): Single<Long> = Single.fromCallable(api::send)
