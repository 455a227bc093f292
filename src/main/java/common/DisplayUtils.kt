package common

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import kotlin.math.roundToInt

private val mainHandler = Handler(Looper.getMainLooper())

fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

/**
 * Sets dst to src with each edge turned from pixels into dips.
 */
fun convertRectToDips(dst: Rect, src: Rect, context: Context) {
    val density = getDisplayMetrics(context).density
    dst.set(
        (src.left / density).roundToInt(), (src.top / density).roundToInt(),
        (src.right / density).roundToInt(), (src.bottom / density).roundToInt()
    )
}

/**
 * Posts the task to the main thread; it runs after the current one, even when called from there.
 */
fun runOnUiThread(task: Runnable) {
    mainHandler.post(task)
}
