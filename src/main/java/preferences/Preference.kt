package preferences

import android.content.SharedPreferences
import kotlinx.coroutines.flow.StateFlow
import prefs.PreferenceIds
import prefs.StoredValue

/**
 * A typed preference set from config; its Ttl says where the value lives and what resets it.
 */
interface Preference<R : Any> {
    val id: PreferenceIds.Key

    fun load(): StoredValue<R>

    fun asFlow(): StateFlow<StoredValue<R>>

    fun save(editor: SharedPreferences.Editor)

    fun delete()

    fun reset()

    fun clearSession()

    enum class Ttl { Lifetime, Infinite, Session, SessionNs }
}
