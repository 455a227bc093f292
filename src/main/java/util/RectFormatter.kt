package util

import android.graphics.Rect

object RectFormatter {
    /**
     * "x,y,width,height", the arguments of mraid.setCurrentPosition and setDefaultPosition.
     */
    fun formatRect(rect: Rect): String = "${rect.left},${rect.top},${rect.width()},${rect.height()}"
}
