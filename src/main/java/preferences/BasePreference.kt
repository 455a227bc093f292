/*
 * Keeps one typed preference value in a place chosen by its Ttl: Lifetime and Infinite use
 * persistent storage, SessionNs a session relay storage, and Session an in-memory value held by
 * the subclass. Writes update that place, then push a StoredValue into a lazily created
 * MutableStateFlow for observers. Subclasses supply both storage entries and the in-memory getter
 * and setter.
 */
package preferences

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import preferences.Preference.Ttl
import prefs.PreferenceIds
import prefs.StoredValue
import storage.StorageEntry

abstract class BasePreference<R : Any>(override val id: PreferenceIds.Key, val ttl: Ttl, val defaultValue: R) : Preference<R> {

    // Latest value, published to observers
    val state: Lazy<MutableStateFlow<StoredValue<R>>> = lazy {
        // Seeded on first read from the same source load uses, with StoredValue's other two fields
        // left null.
        MutableStateFlow(StoredValue(
            when (ttl) {
                Ttl.Lifetime, Ttl.Infinite -> persistentStorage().get()
                Ttl.Session -> currentValue()
                Ttl.SessionNs -> sessionStorage().get()
            },
            null,
            null
        ))
    }
    abstract fun currentValue(): R
    abstract fun setCurrent(value: R)

    abstract fun sessionStorage(): StorageEntry<R>
    abstract fun persistentStorage(): StorageEntry<R>

    fun stateHolder(): MutableStateFlow<StoredValue<R>> = state.value

    override fun load(): StoredValue<R> = when (ttl) {
        Ttl.Lifetime, Ttl.Infinite -> persistentStorage().get()
        Ttl.Session -> currentValue()
        Ttl.SessionNs -> sessionStorage().get()
    }.let { StoredValue(it, null, null) }

    override fun asFlow(): MutableStateFlow<StoredValue<R>> = stateHolder()

    /**
     * Only SessionNs writes here: it stores defaultValue through the editor, not the current
     * value, and republishes it; other Ttls leave the editor untouched.
     */
    override fun save(editor: SharedPreferences.Editor) {
        if (ttl == Ttl.SessionNs) {
            sessionStorage().writeTo(editor, defaultValue)
            stateHolder().value = StoredValue(defaultValue, null, null)
        }
    }

    /**
     * Clears storage without touching the flow, so observers keep the old value until another
     * write.
     */
    override fun delete(): Unit = when (ttl) {
            Ttl.Lifetime, Ttl.Infinite -> persistentStorage().delete()
            Ttl.Session -> setCurrent(defaultValue)
            Ttl.SessionNs -> sessionStorage().delete()
        }

    fun assign(value: R) {
        when (ttl) {
            Ttl.Lifetime, Ttl.Infinite -> persistentStorage().set(value)
            Ttl.Session -> setCurrent(value)
            Ttl.SessionNs -> sessionStorage().set(value)
        }
        stateHolder().value = StoredValue(value, null, null)
    }

    /**
     * Unlike delete, reset also republishes defaultValue, and Infinite returns without clearing
     * storage or the flow.
     */
    override fun reset() {
        when (ttl) {
            Ttl.Lifetime -> {
                persistentStorage().delete()
                stateHolder().value = StoredValue(defaultValue, null, null)
            }
            Ttl.Session -> {
                setCurrent(defaultValue)
                stateHolder().value = StoredValue(defaultValue, null, null)
            }
            Ttl.SessionNs -> {
                sessionStorage().delete()
                stateHolder().value = StoredValue(defaultValue, null, null)
            }
            Ttl.Infinite -> return
        }
    }

    /**
     * Only Session values reset; the flow receives currentValue(), which equals defaultValue right
     * after setCurrent.
     */
    override fun clearSession() {
        if (ttl == Ttl.Session) {
            setCurrent(defaultValue)
            stateHolder().value = StoredValue(currentValue(), null, null)
        }
    }

}
