package norneren

import android.content.Context
import android.content.SharedPreferences
import utils.privatePreferences

internal class DaySettings(context: Context) {

    /**
     * Holds the first-start flag and first open date that NorneRenImpl reads and writes.
     */
    val preferences: SharedPreferences = context.privatePreferences("com.lorrafen.day.SETTINGS")
}
