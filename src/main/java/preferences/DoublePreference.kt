/*
 * Double-typed preference whose persistent and session relay entries are created lazily from two
 * key-value storages under the same key and default, while value holds the in-memory Session copy.
 * add increments whichever store the Ttl selects and publishes the sum.
 */
package preferences

import preferences.Preference.Ttl
import prefs.PreferenceIds
import prefs.StoredValue
import storage.KeyValueStorage
import storage.StorageEntry

class DoublePreference(
    storage: KeyValueStorage,
    sessionRelayStorage: KeyValueStorage,
    key: String,
    ttl: Ttl,
    defaultValue: Double)
    : BasePreference<Double>(PreferenceIds.Key(key, ValueType.TDouble), ttl, defaultValue) {
    val persistent by lazy { storage.entry(key, defaultValue) }
    val sessionRelay by lazy { sessionRelayStorage.entry(key, defaultValue) }
    var value = defaultValue

    override fun persistentStorage(): StorageEntry<Double> = persistent

    override fun sessionStorage(): StorageEntry<Double> = sessionRelay

    override fun currentValue(): Double = value

    override fun setCurrent(v: Double) {
        value = v
    }

    fun add(v: Double) {
        val total = when (ttl) {
            // Reads back after writing, so the published total is what storage returns; e.g. 1.5
            // stored plus 2.0 publishes 3.5.
            Ttl.Lifetime, Ttl.Infinite -> persistentStorage().apply { set(get() + v) }.get()
            Ttl.Session -> (v + value).also { value = it }
            Ttl.SessionNs -> sessionStorage().apply { set(get() + v) }.get()
        }
        stateHolder().value = StoredValue(total, null, null)
    }

}
