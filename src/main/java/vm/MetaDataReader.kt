package vm

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the app's manifest meta-data.
 */
object MetaDataReader {

    /** The string value under key, or null when there is none. */
    @JvmStatic
    fun readString(context: Context, key: String): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString(key)
}
