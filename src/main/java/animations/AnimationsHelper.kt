package animations

import android.content.Context
import android.view.View

/**
 * The consent screen's animations: slideAnimations picks sliding over fading for the content.
 */
class AnimationsHelper(val context: Context, val slideAnimations: Boolean) {
    /** Fades the view out, then runs onEnd. */
    fun animate(view: View, onEnd: (() -> Unit)?) {
        view.animate().alpha(0f).withEndAction { onEnd?.invoke() }
    }
}
