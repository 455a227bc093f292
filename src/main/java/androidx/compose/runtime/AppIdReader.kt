/*
 * Reads an application id from the manifest meta-data of the provider's context and returns it,
 * logging a severe message that explains how to declare the entry when it is missing.
 */
package androidx.compose.runtime

import applog.AppLog
import bn.AppIdProvider
import java.util.logging.Level
import vm.MetaDataReader

// Several no-argument lambdas share this class; kind selects the body that runs on the captured target.
class AppIdReader(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            else -> {
                val appId = MetaDataReader.readString((target as AppIdProvider).context, "com.lorrafen.EasyAppId")
                // Null and empty are treated alike, and the message is only logged when the app
                // log is enabled.
                if (appId == null || appId.isEmpty()) {
                    val log = AppLog.log
                    val level = Level.SEVERE
                    if (log.isEnabled) {
                        log.logger.log(
                            level,
                            "EasyAppID not found. Please add this line to AndroidManifest: <meta-data android:name=\"com.lorrafen.EasyAppId\" android:value=\"@string/non-translatable-res-app-id-here\" />"
                        )
                    }
                }
                // A missing id becomes an empty string, so callers always get a non-null String
                // and must check for emptiness themselves.
                appId ?: ""
            }
        }
    }
}
