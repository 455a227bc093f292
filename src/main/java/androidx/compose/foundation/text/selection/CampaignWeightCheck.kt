package androidx.compose.foundation.text.selection

import kotlin.jvm.internal.Ref
import ol.Campaign

// Several one-argument lambdas share this class; kind selects the body that runs on the captured target.
class CampaignWeightCheck(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            else -> {
                val hasWeight = target as Ref.BooleanRef
                val campaign = input as Campaign
                // Accumulates across calls: once any campaign has a non-null weight the flag stays
                // true. It is never reset here.
                hasWeight.element = hasWeight.element || campaign.weight != null
                Unit
            }
        }
    }
}
