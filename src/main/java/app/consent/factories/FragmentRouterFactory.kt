package app.consent.factories

import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.consent.FragmentRouter

/**
 * Builds the consent activity's fragment router.
 */
class FragmentRouterFactory(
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
