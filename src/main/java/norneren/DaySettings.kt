package norneren

import android.content.Context
import android.content.SharedPreferences
import vm.PrefsFactory

internal class DaySettings(context: Context) {

    /**
     * Holds the first-start flag and first open date that NorneRenImpl reads and writes.
     */
    val preferences: SharedPreferences = PrefsFactory.getSharedPreferences(context, "com.lorrafen.day.SETTINGS")
}
