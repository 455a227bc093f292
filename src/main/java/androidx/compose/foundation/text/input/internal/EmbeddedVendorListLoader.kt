/*
 * Takes a raw vendor-list JSON string for a VendorListRepository target and parses it with the
 * repository's Gson into a VendorListDto. It then maps the DTO under the "en" tag and saves both
 * the mapped list and the raw text.
 */
package androidx.compose.foundation.text.input.internal

import applog.AppLog
import java.util.logging.Level
import vendordata.VendorListDto
import vendors.VendorListRepository

class EmbeddedVendorListLoader(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            else -> {
                val repository = target as VendorListRepository
                val rawJson = value as String
                val dto = repository.gson.fromJson(rawJson, VendorListDto::class.java)
                repository.saveVendorList(repository.mapper.map("en", dto), "en", rawJson)
                val logger = AppLog.log
                val level = Level.CONFIG
                // The message is logged at CONFIG only when AppLog's logger reports that it is
                // enabled.
                if (logger.isEnabled) {
                    logger.logger.log(level, "[VendorList] embedded vendor list is loaded from assets")
                }
                Unit
            }
        }
    }
}
