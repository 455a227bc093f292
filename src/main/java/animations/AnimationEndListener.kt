/*
 * Adapts a plain lambda to Android's AnimationListener: only onAnimationEnd acts, calling onEnd,
 * while start and repeat do nothing.
 */
package animations

import android.view.animation.Animation

/**
 * Runs onEnd when the animation ends.
 */
class AnimationEndListener(private val onEnd: () -> Any?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        onEnd()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
