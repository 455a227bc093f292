package localization

import android.content.Context
import com.google.gson.Gson
import consent.vendor.VendorList
import java.util.Locale
import vendordata.VendorListDto
import vendordata.VendorListMapper

/**
 * The consent texts shipped with the app, in the device's language.
 */
internal class LocalizationUtils(private val context: Context) {
    /** The vendor list shipped with the app. */
    fun vendorList(): VendorList = context.assets.open("vendor-list.json").reader().use {
        VendorListMapper.map(Locale.getDefault().language, Gson().fromJson(it, VendorListDto::class.java))
    }
}
