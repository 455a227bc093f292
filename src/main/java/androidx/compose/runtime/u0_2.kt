package androidx.compose.runtime

import androidx.room.SharedSQLiteStatement
import bn.AppIdProvider
import fn.CoreLog
import java.util.logging.Level
import vm.MetaDataReader

// Several no-argument lambdas share this class; b selects the body that runs on the captured c.
class u0_2(@JvmField val c: Any?, @JvmField val b: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (b) {
            0 -> Recomposer.a(c as Recomposer)
            1 -> SharedSQLiteStatement.a(c as SharedSQLiteStatement)
            else -> {
                val appId = MetaDataReader.readString((c as AppIdProvider).context, "com.lorrafen.EasyAppId")
                // A missing or empty id is only logged as severe, not thrown. The lambda returns
                // an empty string rather than null when nothing was read.
                if (appId == null || appId.isEmpty()) {
                    val log = CoreLog.channel
                    val level = Level.SEVERE
                    if (log.enabled) {
                        log.logger.log(
                            level,
                            "EasyAppID not found. Please add this line to AndroidManifest: <meta-data android:name=\"com.lorrafen.EasyAppId\" android:value=\"@string/non-translatable-res-app-id-here\" />"
                        )
                    }
                }
                appId ?: ""
            }
        }
    }
}
