package app.consent.factories

import androidx.compose.foundation.text.selection.SelectionManager
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.b0_2
import consent.navigation.ConsentNavigator
import h60.f_2
import j60.g2_2
import n50.x_2
import r40.y_2

/**
 * VAST Model builder.
 */
class VastModelBuilder(
    @JvmField val host: Any?,
    @JvmField val id: Int
) : () -> Any? {

    /**
     * The VAST value is stored as host with id 2, and owner is not kept.
     */
    constructor(
        owner: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l,
        vast: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l.a_2?
    ) : this(vast, 2)

    /**
     * Only the id 2 branch accepts a null host, and it then yields a model whose lists are all
     * empty.
     */
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val activity = host as ConsentActivity
                return ConsentNavigator(activity, activity.animationsHelper)
            }
            1 -> return androidx.compose.foundation.text.selection.a(host as SelectionManager)
            2 -> return buildModel(host as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l.a_2?)
            else -> {
                val source = host as f_2
                return g2_2.a(source, source.k)
            }
        }
    }

    /**
     * Impressions, tracking events and media events are flattened across every entry of vast.c.
     * Clicks and verifications keep one inner list per entry. For example, three entries give
     * three click lists even if some are empty.
     */
    private fun buildModel(vast: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l.a_2?): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l.b_2 {
        val vastImpressions = ArrayList<Any?>()
        val trackingEvents = ArrayList<b0_2>()
        val mediaEvents = ArrayList<b0_2>()
        val vastClicks = ArrayList<Any?>()
        val vastVerifications = ArrayList<Any?>()
        if (vast != null) {
            for (it in vast.c) {
                val clicks = ArrayList<Any?>()
                val verifications = ArrayList<Any?>()
                // Only entries whose d is null or blank are used
                it.filter { j: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i ->
                    val d = j.d
                    d == null || x_2.G(d)
                }.forEach { vastImpression: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i ->
                    val vastData = vastImpression.e
                    // A b_2 value contributes impressions, creative events and clicks. An a_2
                    // value contributes only verifications.
                    if (vastData is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.j.b_2) {
                        y_2.t(vastData.a.d, vastImpressions)

                        val setCreative = vastData.a.e
                        // A null creative adds no tracking or media events.
                        if (setCreative != null) {
                            y_2.t(setCreative.b, trackingEvents)
                            y_2.t(setCreative.c, mediaEvents)
                        }

                        y_2.t(vastData.a.f, clicks)
                    } else if (vastData is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.j.a_2) {
                        y_2.t(vastData.a, verifications)
                    } else throw NoWhenBranchMatchedException()
                }
                // These lists are added even when empty, so they stay index-aligned with vast.c.
                vastClicks.add(clicks)
                vastVerifications.add(verifications)
            }
        }
        // The first argument of the event model is always null here.
        return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l.b_2(
            vastImpressions,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2(
                null,
                trackingEvents,
                mediaEvents
            ),
            vastClicks,
            vastVerifications
        )
    }
}
