/*
 * Tells whether an activity is finishing or already destroyed.
 */
package activityutils

import android.app.Activity

fun isClosing(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
