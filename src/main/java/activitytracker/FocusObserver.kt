/*
 * Pairs an activity with a focus callback and registers its window focus listener on construction;
 * focused starts null, so the first change always reaches the callback.
 */
package activitytracker

import android.app.Activity
import java.lang.ref.WeakReference

internal class FocusObserver(activity: Activity, val callback: (Boolean) -> Unit) {

    val activityRef = WeakReference(activity)
    val listener = WindowFocusListener(this)
    var focused: Boolean? = null

    init {
        activityRef.get()?.let {
            it.window.decorView.rootView.viewTreeObserver?.addOnWindowFocusChangeListener(listener)
        }
    }
}
