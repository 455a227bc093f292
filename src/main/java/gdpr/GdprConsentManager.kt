package gdpr

import consent.gdpr.GdprConsentStore
import consent.impression.ImpressionStore
import consent.settings.ConsentStatus
import consent.settings.StateSettings
import bp.Clock
import com.google.gson.Gson
import java.util.BitSet
import geo.RegionManager
import consent.gdpr.StateInfoFactory
import consent.gdpr.VendorListMigration
import consent.migration.ConsentMigrationAction
import androidx.compose.foundation.text.input.internal.EmbeddedVendorListLoader
import vendors.VendorListRepository
import vi.ConsentDataMapper
import vi.LocalizedDataProvider
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import prefs.Adapters
import prefs.storage.SettingsStorage

enum class GdprConsentState : ConsentStatus { UNKNOWN, ACCEPTED, REJECTED, PARTIAL }

/**
 * The GDPR (ads) consent; the consent flow's view of it.
 */
interface GdprConsent

/**
 * The user's TCF answer: the purposes allowed per vendor.
 */
data class ConsentData(
    val vendorsPurposes: Map<String, List<Int>> = emptyMap(),
    val tcfConsent: TcfConsent? = null,
    val partnerConsent: PartnerConsent? = null,
)

/**
 * The TCF answer's bit fields, numbered as the TCF numbers them.
 */
data class TcfConsent(
    val version: Int,
    val purposes: BitSet,
    val specialFeatures: BitSet,
    val vendors: BitSet,
    val restricted: BitSet?,
    val offline: BitSet,
)

/**
 * The answer per partner outside the TCF vendor list.
 */
data class PartnerConsent(val consents: Map<String, Boolean>)

/**
 * The GDPR consent of the EU region: its state, kept with its timestamps.
 */
internal class GdprConsentManager(
    val settings: GdprSettings,
    localizedStorage: SettingsStorage,
    clock: Clock,
    regionManager: RegionManager,
    localizedDataProvider: LocalizedDataProvider,
    val settingsRepository: VendorListRepository,
    dataMapper: ConsentDataMapper,
) : GdprConsent {

    private val store = GdprConsentStore(settings, ImpressionStore(settings.storage))

    val api = GdprApi(settings)

    init {
        // A new vendor list moves the answer to it; the list shipped with the app is loaded first.
        settingsRepository.changes.subscribe { ConsentMigrationAction(VendorListMigration(StateInfoFactory(), store), 1).invoke(it) }
        EmbeddedVendorListLoader(settingsRepository, 2).invoke(localizedDataProvider.embeddedVendorList())
    }

    val state: GdprConsentState
        get() = store.state

    val stateChanges: Observable<Unit> = store.changeFlow

    /**
     * Stores the answer with its TCF data, from the vendor list it was given on: on accept, the
     * vendors and purposes that the list names; otherwise none.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateState(state: GdprConsentState) {
        val vendors = if (state == GdprConsentState.ACCEPTED) settingsRepository.vendorList().vendors.values.toList() else emptyList()
        val vendorIds = vendors.map { it.id }.toSet()
        val purposes = vendors.flatMap { it.purposes }.toSet()
        val legitimateInterests = vendors.flatMap { it.legIntPurposes }.toSet()
        val legIntVendors = vendors.filter { it.legIntPurposes.isNotEmpty() }.map { it.id }.toSet()
        tcf.purposes.set(model.ConsentState(purposes))
        tcf.vendors.set(vendorIds)
        tcf.legitimateInterests.set(legitimateInterests)
        tcf.specialFeatures.set(emptySet())
        tcf.publisherRestrictions.set(emptySet())
        tcf.vendorLegitimateInterests.set(legIntVendors)
        (settings.vendorsLegitimatePurposes() as prefs.StoredSetting<Any?>).set(vendors.associate { it.id.toString() to it.legIntPurposes.sorted() })
        // TCF data of version 3; the offline field holds the legitimate-interest purposes.
        val tcfConsent = TcfConsent(3, bits(purposes), BitSet(), bits(vendorIds), null, bits(legitimateInterests))
        (settings.consentData as prefs.StoredSetting<Any?>).set(ConsentData(vendors.associate { it.id.toString() to it.purposes.sorted() }, tcfConsent, PartnerConsent(emptyMap())))
        store.setState(state)
    }

    private fun bits(ids: Set<Int>) = BitSet().apply { ids.forEach(::set) }

    fun reset() = store.setState(GdprConsentState.UNKNOWN)

    companion object {
        /** The GPP section names by id, as the GPP string lists them. */
        private val SECTIONS = mapOf(2 to "tcfeuv2", 5 to "tcfcav1", 6 to "uspv1", 7 to "usnat", 8 to "usca")

        /**
         * The sections of a GPP string by section id: the string is the header and the sections
         * joined by '~', the ids are joined by '_'. Throws where they do not match.
         */
        fun getMapForEncodedStringMap(gppString: String, sectionIds: String): Map<String, String> {
            require(gppString.isNotEmpty()) { "empty GPP string" }
            val sections = gppString.split('~').drop(1)
            val ids = sectionIds.split('_').filter { it.isNotEmpty() }
            require(ids.size == sections.size) { "${ids.size} section ids for ${sections.size} sections" }
            return ids.zip(sections).associate { (id, section) ->
                requireNotNull(id.toIntOrNull()?.let(SECTIONS::get)) { "unknown GPP section $id" }
                id to section
            }
        }
    }

    /** The TCF answer, once the user gave one; empty before. */
    fun consentData(): ConsentData = settings.consentData.get() as? ConsentData ?: ConsentData()

    val vendorList = VendorList(settingsRepository, localizedDataProvider)

    val tcf = TcfSettings(settings)

    /** When the answer was last sent. */
    fun timestamp(): Long = store.getLastModifiedTimestamp()

    /**
     * The vendor list the answer was given on: its version, and the language it was shown in.
     */
    internal class VendorList(private val repository: VendorListRepository, val listSettings: LocalizedDataProvider) {
        fun version(): Int = repository.version()
    }

    /**
     * Tells the listeners again, after a setting the state depends on (such as the EU flag) changed.
     */
    fun refresh() = store.notifyChanged()

    internal class GdprSettings(val storage: SettingsStorage, val gson: Gson, val iabStorage: IabStorage) :
        consent.settings.BaseConsentSettings<GdprConsentState>(storage, GdprConsentState.UNKNOWN, consent.settings.EnumSettingAdapter(GdprConsentState.values())) {

        fun isApplicable(): Boolean = euRegion().get() == 1

        /** The version of the consent screens (CMP) the answer was given on. */
        fun cmpVersion(): Int = iabStorage.getInt("IABTCF_CmpSdkVersion")

        /** The GPP section ids in force. */
        fun gppSid(): String = iabStorage.getString("IABGPP_GppSID")

        /** 1 where the user is in the EU, else 0. */
        fun euRegion() = storage.getObject("euRegion", 0, Adapters.INT)

        fun ageRestrictedUser() = storage.getObject("ageRestrictedUser", 0, Adapters.INT)

        fun advertisingId() = storage.getObject("advertisingId", "", Adapters.STRING)

        fun iabUsPrivacyString(): String = iabStorage.getString("IABUSPrivacy_String")

        fun iabConsentString(): String = iabStorage.getString("IABTCF_TCString")

        val logTag = "[GPP]"

        /** The IAB keys each GPP section is also kept under. */
        val legacyKeys = mapOf("2" to "IABTCF_TCString", "6" to "IABUSPrivacy_String")

        /** The GPP keys the last answer stored, to clear before the next one; null if none. */
        fun pendingGppData(): Set<String>? = iabStorage.gppKeys().takeIf { it.isNotEmpty() }

        fun clearGppData(keys: Set<String>) = iabStorage.remove(keys)

        fun saveString(key: String, value: String) = iabStorage.put(key, value)

        fun applyChanges() = iabStorage.apply()

        fun vendorsLegitimatePurposes() = createJsonSetting("vendorsLegitimatePurposes", gson, object : TypeToken<Map<String, List<Int>>>() {})

        val consentData = createJsonSetting("consentData", gson, object : TypeToken<ConsentData>() {})
    }
}
