package app.mraid

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Follows the touches on the creative and keeps the time of the last tap.
 */
internal class TouchTracker(context: Context) {
    val listener = ClickListener()
    private val detector = GestureDetector(context, listener)

    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)

    class ClickListener : GestureDetector.SimpleOnGestureListener() {
        @Volatile
        var clickTimeMs: Long = 0

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            clickTimeMs = System.currentTimeMillis()
            return false
        }
    }
}
