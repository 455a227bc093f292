package app.mraid

import android.app.Activity
import android.content.Context
import android.view.View

internal object ViewUtils {
    /**
     * The content view of the activity the view is shown in, else the view's own root.
     */
    fun findRootView(context: Context, view: View): View? =
        (context as? Activity)?.findViewById(android.R.id.content) ?: view.rootView
}
