package ln

import android.content.Context

/**
 * The app as the consent sync names it.
 */
class AppIdentity(val context: Context)
