package com.lorrafen.backgammon.board.games

import activitytracker.ActivityTracker
import activitytracker.ActivityTrackerImpl
import analytics.EventLogger
import android.app.Application
import app.rate.RateLauncher
import app.rate.RatePreferences
import app.scope.AppScopes
import com.unity3d.player.UnityPlayer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ratedialog.RateDialogListener

/**
 * The app's start: creates the app-wide services and hands them to the parts that use them.
 */
class GameApplication : Application() {

    lateinit var activityTracker: ActivityTracker
        private set

    internal lateinit var rateDialog: RateDialogListener
        private set

    internal lateinit var rateLauncher: RateLauncher
        private set

    override fun onCreate() {
        super.onCreate()
        val tracker = ActivityTrackerImpl()
        registerActivityLifecycleCallbacks(tracker)
        activityTracker = tracker

        val ratePreferences = RatePreferences(this)
        val rateCallbacks = MutableSharedFlow<Int>()
        val version = packageManager.getPackageInfo(packageName, 0).versionName!!
        rateDialog = RateDialogListener(ratePreferences, EventLogger(), rateCallbacks, version)
        rateLauncher = RateLauncher(this, ratePreferences)
        // The game receives each rate dialog outcome through the engine.
        AppScopes.mainScope.launch {
            rateCallbacks.collect { UnityPlayer.UnitySendMessage("RateDialog", "OnRateCallback", it.toString()) }
        }
    }
}
