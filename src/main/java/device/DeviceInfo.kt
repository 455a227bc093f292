package device

import android.content.Context
import android.content.res.Configuration

object DeviceInfo {
    /** A tablet is a device whose smallest screen side is large or larger. */
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
