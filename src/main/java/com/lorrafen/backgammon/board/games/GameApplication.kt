package com.lorrafen.backgammon.board.games

import activitytracker.ActivityTracker
import activitytracker.ActivityTrackerImpl
import android.app.Application
import servertime.ServerTimeStore
import servertime.SharedPrefsServerTimeStore

/**
 * The app's start: creates the app-wide services and hands them to the parts that use them.
 */
class GameApplication : Application() {

    lateinit var activityTracker: ActivityTracker
        private set

    internal val serverTimeStore: ServerTimeStore by lazy { SharedPrefsServerTimeStore(this) }

    override fun onCreate() {
        super.onCreate()
        val tracker = ActivityTrackerImpl()
        registerActivityLifecycleCallbacks(tracker)
        activityTracker = tracker
    }
}
