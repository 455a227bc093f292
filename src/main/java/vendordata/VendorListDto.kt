package vendordata

import consent.vendor.VendorList

/**
 * The IAB global vendor list as its JSON gives it.
 */
data class VendorListDto(val vendorListVersion: Int, val vendors: Map<String, VendorDto>) {
    data class VendorDto(val id: Int, val purposes: List<Int>?, val legIntPurposes: List<Int>?)
}

/**
 * The vendor list of a JSON, in a language.
 */
object VendorListMapper {
    fun map(language: String, dto: VendorListDto): VendorList = VendorList(
        dto.vendorListVersion,
        language,
        dto.vendors.values.associate {
            it.id to VendorList.Vendor(it.id, it.purposes.orEmpty().toSet(), it.legIntPurposes.orEmpty().toSet())
        },
    )
}
