package consent2

import agate.Agate
import app.consent.settings.EPrivacyConsentManager
import consentsync.ConsentSyncManager
import deleter.DataDeleter
import gdpr.GdprConsent
import io.reactivex.Completable
import io.reactivex.Observable
import optin.OptInConsentManager
import privacy.PrivacyConsentManager

/**
 * The consent flow as its screens see it: the steps to show, and the answers they give.
 */
internal interface ConsentStateSource {
    val consentRequestState: Observable<ConsentRequestState>

    /** Completes when the start checks are done; then the current step is told again. */
    fun start(): Completable

    fun refresh()

    fun reset()

    fun dispose()

    val privacyDeleter: DataDeleter
    val dataDeleter: DataDeleter
    val gdpr: GdprConsent
    val eprivacy: EPrivacyConsentManager
    val optIn: OptInConsentManager
    val agate: Agate
    val ccpa: PrivacyConsentManager
    val sync: ConsentSyncManager
}
