/*
 * Int-typed preference backed lazily by persistent and session relay entries under one key and
 * default, with value as the in-memory Session copy. add increments the store the Ttl selects and
 * publishes the result.
 */
package preferences

import preferences.Preference.Ttl
import prefs.PreferenceIds
import prefs.StoredValue
import storage.KeyValueStorage
import storage.StorageEntry

class IntPreference(
    storage: KeyValueStorage,
    sessionRelayStorage: KeyValueStorage,
    key: String,
    ttl: Ttl,
    defaultValue: Int
)
    : BasePreference<Int>(PreferenceIds.Key(key, ValueType.TInt), ttl, defaultValue) {
    val persistent by lazy { storage.entry(key, defaultValue) }
    val sessionRelay by lazy { sessionRelayStorage.entry(key, defaultValue) }
    var value = defaultValue

    override fun persistentStorage(): StorageEntry<Int> = persistent

    override fun sessionStorage(): StorageEntry<Int> = sessionRelay

    override fun currentValue(): Int = value

    override fun setCurrent(v: Int) {
        value = v
    }

    fun add(v: Int) {
        val total = when (ttl) {
            Ttl.Lifetime, Ttl.Infinite -> persistentStorage().apply { set(get() + v) }.get()
            // Session adds in memory only; Int addition wraps on overflow, e.g. Int.MAX_VALUE plus
            // 1 yields Int.MIN_VALUE.
            Ttl.Session -> (v + value).also { value = it }
            Ttl.SessionNs -> sessionStorage().apply { set(get() + v) }.get()
        }
        stateHolder().value = StoredValue(total, null, null)
    }

}
