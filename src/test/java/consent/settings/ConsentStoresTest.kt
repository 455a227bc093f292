package consent.settings

import eprivacy.EPrivacyConsentState
import gdpr.GdprConsentManager
import gdpr.GdprConsentState
import io.reactivex.Observable
import privacy.PrivacyConsentManager
import privacy.PrivacyConsentState
import prefs.storage.SettingsStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentStoresTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun storage(name: String) = SettingsStorage(app.getSharedPreferences(name, 0))

    private fun changes(stream: Observable<Unit>) = stream.test()

    @Test
    fun stateIsStoredWithFirstAndLastModifiedTimesAndEachChangeIsTold() {
        val ccpaStorage = storage("ccpa")
        val ccpa = PrivacyConsentManager(ccpaStorage)
        val told = changes(ccpa.stateChanges)
        assertEquals(PrivacyConsentState.UNKNOWN, ccpa.state)

        ccpa.updateState(PrivacyConsentState.ACCEPTED)
        val first = ccpaStorage.getLong("firstModifiedTimestamp").get()
        assertTrue(System.currentTimeMillis() - first in 0..10_000)
        assertEquals(first, ccpaStorage.getLong("lastModifiedTimestamp").get())
        Thread.sleep(5)
        ccpa.updateState(PrivacyConsentState.REJECTED)
        // The first time stays; the last follows the change.
        assertEquals(first, ccpaStorage.getLong("firstModifiedTimestamp").get())
        assertTrue(ccpaStorage.getLong("lastModifiedTimestamp").get() > first)
        told.assertValueCount(2)
        // A new manager over the same storage reads the stored state back.
        assertEquals(PrivacyConsentState.REJECTED, PrivacyConsentManager(ccpaStorage).state)
    }

    @Test
    fun gdprChangeKeepsItsLastModifiedTimeForTheSend() {
        val gdprStorage = storage("gdpr")
        val gdpr = GdprConsentManager(gdprStorage, com.google.gson.Gson())
        val told = changes(gdpr.stateChanges)
        gdpr.updateState(GdprConsentState.ACCEPTED)
        assertTrue(gdprStorage.getLong("firstModifiedTimestamp").isSet())
        assertFalse(gdprStorage.getLong("lastModifiedTimestamp").isSet())
        gdpr.reset()
        assertEquals(GdprConsentState.UNKNOWN, gdpr.state)
        told.assertValueCount(2)
    }
}
