package com.lorrafen.rate.ui

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import app.scope.AppScopes
import com.lorrafen.backgammon.board.games.GameApplication
import com.lorrafen.backgammon.board.games.R
import kotlinx.coroutines.launch
import ratedialog.DismissEmitter
import ratedialog.NegativeClickListener
import ratedialog.PositiveClickListener

/**
 * Hosts the rate dialog: "Rate" and "Later" go to their click listeners, dismissing the dialog
 * emits the dismiss event, and each closes the activity.
 */
class RateActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = (application as GameApplication).rateDialog
        AlertDialog.Builder(this)
            .setTitle(R.string.rate_dialog_title)
            .setMessage(R.string.rate_dialog_message)
            .setPositiveButton(R.string.rate_dialog_rate, PositiveClickListener(state, this))
            .setNegativeButton(R.string.rate_dialog_later, NegativeClickListener(state, this))
            .setOnCancelListener {
                AppScopes.mainScope.launch { DismissEmitter(state.callbackSubject).emit() }
                finish()
            }
            .show()
    }
}
