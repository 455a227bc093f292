package adapters

import android.content.Context
import com.lorrafen.ads.AdNetwork

/** Finds the ad networks whose SDK is in the app. */
class AdapterDetector(context: Context) {
    val adapters: Lazy<List<AdNetwork>> = lazy {
        AdNetwork.entries.filter { runCatching { Class.forName(it.sdkClass, false, context.classLoader) }.isSuccess }
    }
}
