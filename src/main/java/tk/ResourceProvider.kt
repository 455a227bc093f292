package tk

import android.content.Context

/**
 * The consent code's strings, in the app's language.
 */
class ResourceProvider(val context: Context) {
    fun getString(resId: Int): String = context.getString(resId)

    fun getText(resId: Int): CharSequence = context.getText(resId)
}
