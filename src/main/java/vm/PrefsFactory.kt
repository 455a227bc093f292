package vm

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the app's private preference files by name.
 */
object PrefsFactory {

    @JvmStatic
    fun getSharedPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
