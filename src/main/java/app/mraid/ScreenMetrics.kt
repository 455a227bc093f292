package app.mraid

import android.content.Context
import android.graphics.Rect
import common.convertRectToDips

/**
 * The sizes an MRAID creative is told, each in pixels and in dips.
 */
class ScreenMetrics(val context: Context) {
    val screenSize = Rect()
    val screenSizeDips = Rect()
    val maxSize = Rect()
    val maxSizeDips = Rect()
    val defaultPosition = Rect()
    val defaultPositionDips = Rect()
    val currentPosition = Rect()
    val currentPositionDips = Rect()

    /**
     * Sets rect to the w x h area at (x, y) and rectDips to it in dips; true when it changed.
     */
    fun updateRect(x: Int, y: Int, w: Int, rect: Rect, rectDips: Rect, h: Int): Boolean {
        if (rect.left == x && rect.top == y && rect.width() == w && rect.height() == h) return false
        rect.set(x, y, x + w, y + h)
        convertRectToDips(rectDips, rect, context)
        return true
    }
}
