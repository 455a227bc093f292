package core

import android.content.Context
import vm.PrefsFactory

/** What the ads stack keeps about the player: when the last interstitial was shown. */
class UserProfile(context: Context) {
    private val preferences = PrefsFactory.getSharedPreferences(context, "com.lorrafen.ads.USER_PROFILE")

    var lastInterstitialShow: Long
        get() = preferences.getLong("last_interstitial_show", 0L)
        set(value) = preferences.edit().putLong("last_interstitial_show", value).apply()
}
