package vendors

import com.google.gson.Gson
import consent.vendor.VendorList
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import prefs.Adapters
import prefs.storage.SettingsStorage
import util.ValueHolder
import vendordata.VendorListDto
import vendordata.VendorListMapper

/**
 * The IAB vendor list the GDPR consent is given on: kept with its version and raw JSON; a list of
 * another version is told to its listeners.
 */
internal class VendorListRepository(private val storage: SettingsStorage, val gson: Gson) {

    val mapper = VendorListMapper

    private val changed = PublishSubject.create<ValueHolder<VendorList>>()

    /** Each new vendor list, as a holder of it. */
    val changes: Observable<ValueHolder<VendorList>> = changed

    fun version(): Int = storage.getObject("vendorListVersion", -1, Adapters.INT).get()

    /** The vendor list saved last. */
    fun vendorList(): VendorList = mapper.map(
        storage.getObject("vendorListLanguage", "", Adapters.STRING).get(),
        gson.fromJson(storage.getObject("vendorListJson", "", Adapters.STRING).get(), VendorListDto::class.java),
    )

    fun saveVendorList(list: VendorList, language: String, rawJson: String) {
        val previous = version()
        storage.getObject("vendorListJson", "", Adapters.STRING).set(rawJson)
        storage.getObject("vendorListLanguage", "", Adapters.STRING).set(language)
        storage.getObject("vendorListVersion", -1, Adapters.INT).set(list.version)
        if (previous != -1 && previous != list.version) {
            changed.onNext(object : ValueHolder<VendorList> {
                override fun getValue() = list
            })
        }
    }
}
