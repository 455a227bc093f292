package app.consent.factories

import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.consent.FragmentRouter

/**
 * VAST Model builder.
 */
class VastModelBuilder(
    @JvmField val host: Any?,
    @JvmField val id: Int
) : () -> Any? {

    /**
     * id 0 builds the consent activity's router.
     */
    override fun invoke(): Any? {
        when (id) {
            else -> {
                val activity = host as ConsentActivity
                return FragmentRouter(activity, activity.animationsHelper)
            }
        }
    }
}
