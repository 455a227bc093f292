package com.lorrafen.consent2.ui.consent

import android.app.Activity
import android.content.Intent
import app.consent.factories.ConsentSettings

/**
 * The consent screen, opened over the game by the consent flow in a mode.
 */
class ConsentActivity : Activity() {

    companion object {
        fun open(activity: Activity, mode: ConsentSettings) {
            activity.startActivity(Intent(activity, ConsentActivity::class.java).putExtra("mode", mode))
        }
    }
}
