package serialization

import com.google.gson.Gson

/**
 * The Gson that ETS events' parameters are written with, made on first use.
 */
internal object GsonCache {
    @Volatile
    var gson: Gson? = null
}
