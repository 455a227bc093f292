package adinfo

import adimpression.ImpressionData
import fg.EventInfoProvider

/**
 * The ad on screen as event parameters.
 */
object AdInfoMapper {
    fun map(impression: ImpressionData) = EventInfoProvider { it.putString(impression.type, "type") }
}
