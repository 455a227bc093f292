package vendors

import prefs.Setting

/**
 * Keeps disclosed vendor ids as one comma-separated string.
 */
class VendorsSerializer : Setting.Adapter<DefaultVendors> {
    override fun encode(value: DefaultVendors) = value.ids.sorted().joinToString(",")

    override fun decode(raw: String) = DefaultVendors(raw.split(',').mapNotNull { it.toIntOrNull() }.toSet())
}
