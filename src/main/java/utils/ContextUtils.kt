/*
 * Walks a Context's chain of wrapped base contexts until it reaches an Activity, giving null when
 * the chain ends without one.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    /** The activity [context] is, or wraps. */
    tailrec fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
