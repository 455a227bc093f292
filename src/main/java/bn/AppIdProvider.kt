package bn

import android.content.Context

/**
 * Holds the context whose manifest meta-data gives the app id.
 */
internal class AppIdProvider(val context: Context)
