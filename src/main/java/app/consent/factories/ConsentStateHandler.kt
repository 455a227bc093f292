/*
 * Applies each ConsentState to the consent activity. LoadingState turns the loading indicator on,
 * while ShowConsent and BlockedState turn it off. ClosedState animates the consent panel away,
 * animates the background and calls onConsentClosed. ReadyState changes nothing, and any other
 * state throws NoWhenBranchMatchedException.
 */
package app.consent.factories

import android.view.View
import android.view.animation.AnimationUtils
import androidx.compose.foundation.text.input.internal.HideViewOrLoadStateAction
import animations.AnimationEndListener
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.consent.ConsentState

/**
 * Consent state handler.
 */
class ConsentStateHandler(
    @JvmField val host: Any,
    @JvmField val id: Int
) : (Any?) -> Any? {
    /**
     * id 0 applies a ConsentState to the activity.
     */
    override fun invoke(p1: Any?): Any? {
        val activity = host as ConsentActivity
        val state = p1 as ConsentState

        when (state) {
            ConsentState.ClosedState -> {
                val animationsHelper = activity.animationsHelper
                val contentView = activity.binding.consentContainer.root
                // The hide animation runs only while the container is visible; an already hidden
                // panel goes straight to the background step and onConsentClosed.
                if (contentView.visibility == View.VISIBLE) {
                    // When slideAnimations is set, the panel slides out to the bottom; otherwise
                    // it fades out.
                    val animId = if (animationsHelper.slideAnimations) {
                        com.lorrafen.backgammon.board.games.R.anim.eb_consent_slide_out_bottom
                    } else {
                        com.lorrafen.backgammon.board.games.R.anim.eb_consent_fade_out
                    }
                    val hideAnim = AnimationUtils.loadAnimation(animationsHelper.context, animId)
                    // startAnimation returns at once, so onConsentClosed below runs before the
                    // animation ends. HideViewOrLoadStateAction acts on the view only when the end
                    // callback fires.
                    hideAnim.setAnimationListener(AnimationEndListener(HideViewOrLoadStateAction(contentView, 3)))
                    contentView.startAnimation(hideAnim)
                }
                val helper = activity.animationsHelper
                helper.animate(activity.binding.background, null)
                activity.onConsentClosed()
            }
            is ConsentState.ShowConsent -> {
                activity.setLoading(false)
            }
            ConsentState.ReadyState -> {
                // Do nothing
            }
            ConsentState.LoadingState -> {
                activity.setLoading(true)
            }
            ConsentState.BlockedState -> {
                activity.setLoading(false)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }
}
