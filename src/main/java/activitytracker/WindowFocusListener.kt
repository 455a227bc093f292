/*
 * Forwards a window focus change to its owner's callback only when it differs from the stored
 * value, and updates that value first.
 */
package activitytracker

import android.view.ViewTreeObserver

internal class WindowFocusListener(private val owner: FocusObserver) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val previous = owner.focused
        if (previous != hasFocus) {
            owner.focused = hasFocus
            owner.callback(hasFocus)
        }
    }
}
