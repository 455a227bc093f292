package systemui

import android.app.Activity
import android.view.View

/**
 * Hides the status and navigation bars over the activity's window; view is the view to apply it
 * to, the window's decor view when null.
 */
@Suppress("DEPRECATION")
fun Activity.hideSystemUi(view: View?) {
    (view ?: window.decorView).systemUiVisibility =
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}
