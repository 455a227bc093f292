/*
 * Records each activity reported by the application's lifecycle callbacks, keyed by its hash code
 * in insertion order, and turns each callback into a state code. That code is logged, stored on
 * the activity's record and emitted on a shared event flow. Callbacks and lookups run under the
 * same instance lock, and lookups scan records from newest to oldest. A resumed activity gets a
 * window focus observer whose changes are routed through postEvent. A Blocked state is held for
 * one second and dropped if any other event arrives first, while Unblocked is published as
 * Resumed.
 */
package activitytracker

import android.app.Activity
import android.os.Bundle
import android.util.SparseArray
import androidx.compose.foundation.text.selection.ActivityFocusCallback
import app.scope.AppScopes
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import lifecycle.LifecycleLog
import util.OrderedHashMap

internal class ActivityTrackerImpl : ActivityCallbacksAdapter(), ActivityTracker {

    /**
     * There is no replay, and when collectors lag the oldest of up to 128 buffered events is
     * dropped, so tryEmit in dispatchEvent never fails or suspends; events emitted with no
     * collector are lost.
     */
    private val events: MutableSharedFlow<Pair<Int, Activity>> =
        MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 128,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Focus observers keyed by activity hash code, at most one per activity: each resume replaces
     * the activity's observer and each pause removes it.
     */
    private val windowListeners: SparseArray<FocusObserver> = SparseArray()

    // Activity
    @JvmField
    internal val activities: OrderedHashMap<Int, ActivityRecord> = OrderedHashMap()
    /**
     * Written by setCurrentScreen and read by getCurrentScreen atomically, without taking the
     * instance lock.
     */
    private val currentScreen: AtomicReference<String?> = AtomicReference()
    /**
     * Decrements are floored at zero, so an unmatched stop or pause never drives a count negative.
     */
    private var startedCount = 0
    private var resumedCount = 0
    private var changingConfigurations = false

    /* Tracker internals */
    private val scope: CoroutineScope = AppScopes.mainScope
    /**
     * Pending delayed Blocked dispatch; postEvent cancels it on every call, so only the latest
     * Blocked can still fire.
     */
    @JvmField
    internal var postponeJob: Job? = null

    override fun getEvents(): SharedFlow<Pair<Int, Activity>> {
        return events.asSharedFlow()
    }

    override fun findActivity(state: IntArray, filter: ((Activity) -> Boolean)?): Activity? {
        return findActivityIn(activities, state, filter)
    }

    override fun setCurrentScreen(screenName: String?) {
        currentScreen.set(screenName)
    }

    override fun getCurrentActivity(): Activity? {
        return findActivityIn(activities, intArrayOf())
    }

    override fun observeActivityState(vararg state: Int): Flow<Activity> {
        return ActivityStateFlow(events.asSharedFlow(), state)
            .map { it.second }
            .onStart {
                // Before any live events, emits the newest activity already in one of the
                // requested states, using a copy of the array; e.g. observeActivityState(102)
                // first yields the current resumed activity, if any. With no states given, the
                // newest live activity is emitted at start, but no later events pass.
                val current = findActivity(state.copyOf())
                if (current != null) {
                    emit(current)
                }
            }
    }

    override fun getCurrentScreen(): String? {
        return currentScreen.get()
    }

    override fun getResumedActivity(): Activity? {
        // 102 is Resumed, so this returns the newest still-reachable activity whose last recorded
        // state is Resumed.
        return findActivityIn(activities, intArrayOf(102))
    }

    // =========================================================
    // Events
    // =========================================================
    private fun dispatchEvent(activity: Activity, state: Int) {
        // Logs the state name when logging is on, stores the state on the activity's record if one
        // exists, then emits the pair. Codes outside the table are logged as NotImplemented but
        // are still stored and emitted.
        val log = LifecycleLog.log
        if (log.isEnabled) {
            val event = when (state) {
                100 -> "Created"
                101 -> "Started"
                102 -> "Resumed"
                200 -> "Paused"
                201 -> "Stopped"
                202 -> "Destroyed"
                300 -> "Blocked"
                301 -> "Unblocked"
                else -> "NotImplemented"
            }
            log.logger.log(Level.INFO, "[Activity] $event : ${activity.javaClass.simpleName}")
        }

        // update state
        activities[activity.hashCode()]?.state = state

        // Emit new event
        events.tryEmit(state to activity)
    }

    // =========================================================
    // Activity
    // =========================================================
    private fun findActivityIn(
        activities: OrderedHashMap<Int, ActivityRecord>,
        state: IntArray,
        filter: ((Activity) -> Boolean)? = null
    ): Activity? {
        // Holds the same lock as the lifecycle callbacks, so the map cannot change mid-scan.
        // Walking keys from last to first returns the latest-added record whose activity is still
        // reachable, whose state is listed (any state if the list is empty) and which passes the
        // filter.
        return synchronized(this) {
            // return the most recently added matching activity
            for (i in activities.size - 1 downTo 0) {
                val key = activities.orderedKeys[i]!!
                val record = activities[key]!!
                val activity = record.activityRef.get()

                if (activity != null &&
                    (state.isEmpty() || state.contains(record.state)) &&
                    (filter == null || filter(activity))) {
                    return activity
                }
            }
            null
        }
    }

    private fun removeFocusListener(activity: Activity) {
        val activityHash = activity.hashCode()
        // The observer is found by hash code; its listener is detached from the window only if the
        // activity is still reachable, but the reference is cleared and the entry dropped either
        // way.
        val handler = windowListeners[activityHash]
        if (handler != null) {
            val localActivity = handler.activityRef.get()
            if (localActivity != null) {
                localActivity.window.decorView.rootView.viewTreeObserver?.removeOnWindowFocusChangeListener(handler.listener)
            }
            handler.activityRef.clear()
            windowListeners.remove(activityHash)
        }
    }

    fun postEvent(activity: Activity, state: Int) {
        // cancel previous job
        postponeJob?.cancel()
        postponeJob = null

        // process activity states
        when (state) {
            300 -> {
                // blocked is emitted after a delay unless another event cancels it first
                postponeJob = null
                // Runs on the main scope outside the instance lock and dispatches Blocked after
                // one second unless cancelled first.
                postponeJob = scope.launch {
                    delay(1000L)
                    dispatchEvent(activity, state)
                }
            }
            301 -> {
                // unblocked is emitted as resumed
                dispatchEvent(activity, 102)
            }
            else -> {
                // emit event
                dispatchEvent(activity, state)
            }
        }
    }

    @Synchronized
    override fun onActivityCreated(activity: Activity, createBundle: Bundle?) {

        // keep activity
        activities.put(activity.hashCode(), ActivityRecord(activity))

        // The record is stored before the event is posted, so dispatchEvent sets Created on it.
        postEvent(activity, 100)
    }

    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        // remove activity
        activities.remove(activity.hashCode())

        // The record is removed first, so dispatchEvent finds nothing to update and Destroyed is
        // emitted but never stored.
        postEvent(activity, 202)
    }

    @Synchronized
    override fun onActivityPaused(activity: Activity) {
        resumedCount -= 1
        if (resumedCount < 0) {
            resumedCount = 0
        }

        postEvent(activity, 200)
        // Detaching the observer on pause stops this activity's focus changes from reaching its
        // callback until the next resume.
        removeFocusListener(activity)
    }

    @Synchronized
    override fun onActivityResumed(activity: Activity) {
        resumedCount += 1
        postEvent(activity, 102)

        // Dropping any earlier observer keeps repeated resumes from leaving two listeners on one
        // window.
        removeFocusListener(activity)

        // Focus loss while Resumed posts Blocked (300); regained focus after Blocked posts
        // Unblocked (301), which is dispatched as Resumed.
        windowListeners.put(activity.hashCode(), FocusObserver(activity) { focused ->
            ActivityFocusCallback(1, this, activity)(focused)
        })
    }

    @Synchronized
    override fun onActivityStarted(activity: Activity) {
        startedCount += 1
        postEvent(activity, 101)
        changingConfigurations = false
    }

    @Synchronized
    override fun onActivityStopped(activity: Activity) {
        startedCount -= 1
        if (startedCount < 0) {
            startedCount = 0
        }
        // Notes whether this stop is part of a configuration change; the next start resets it to
        // false.
        changingConfigurations = activity.isChangingConfigurations

        postEvent(activity, 201)
    }
}
