package tk

import android.content.Context

/**
 * The consent code's strings, in the app's language.
 */
class ResourceProvider(val context: Context)
