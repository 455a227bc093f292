package gdpr

import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import model.ConsentState

/**
 * One stored TCF field of the GDPR answer; setting it tells its listeners.
 */
internal class TcfField<T>(private val setting: prefs.StoredSetting<*>, private val default: T) {

    private val changed = PublishSubject.create<Unit>()

    val changes: Observable<Unit> = changed

    @Suppress("UNCHECKED_CAST")
    fun get(): T = if (setting.isSet()) setting.get() as T else default

    @Suppress("UNCHECKED_CAST")
    fun set(value: T) {
        (setting as prefs.StoredSetting<Any?>).set(value)
        changed.onNext(Unit)
    }
}

/**
 * The TCF fields of the GDPR answer, as the consent settings screen sets them.
 */
internal class TcfSettings(private val settings: GdprConsentManager.GdprSettings) {
    private fun ids(key: String) =
        TcfField<Set<Int>>(settings.createJsonSetting(key, settings.gson, object : TypeToken<Set<Int>>() {}), emptySet())

    val purposes = TcfField(settings.createJsonSetting("purposes", settings.gson, object : TypeToken<ConsentState>() {}), ConsentState())
    val vendors = ids("vendors")
    val legitimateInterests = ids("legitimateInterests")
    val specialFeatures = ids("specialFeatures")
    val publisherRestrictions = ids("publisherRestrictions")
    val vendorLegitimateInterests = ids("vendorLegitimateInterests")
}
