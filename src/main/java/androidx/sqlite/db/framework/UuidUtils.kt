/*
 * Returns a new random type 4 UUID as a string on each call.
 */
package androidx.sqlite.db.framework

import java.util.UUID

object UuidUtils {

    @JvmStatic
    fun randomUuid(s: String): String {
        return UUID.randomUUID().toString()
    }
}
