package ln

import android.content.Context

/**
 * The app as the consent sync names it.
 */
class ApplicationTracker(val context: Context)
