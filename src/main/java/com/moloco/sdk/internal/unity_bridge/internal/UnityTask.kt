/*
 * A Runnable that picks one of three jobs from an integer selector and casts its two Any? fields
 * to the types that job needs. Selector 0 reports show success to a Unity show callback. Selector
 * 1 runs the BidMachine startup sequence on a Context. Any other value forwards playback metrics
 * to a PlaybackListener. Callers must pair each selector with matching argument types, or the
 * casts throw ClassCastException.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.content.Context
import android.media.metrics.PlaybackMetrics
import android.preference.PreferenceManager
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAd
import com.adsurge.adn.playback.PlaybackListener
import concurrency.ThreadPool
import io.bidmachine.Debugger
import io.bidmachine.NetworkRegistry
import io.bidmachine.e2_2
import io.bidmachine.o1_2
import io.bidmachine.r1_2
import io.bidmachine.t1
import io.bidmachine.v1_2
import io.bidmachine.z0_2
import kotlinx.coroutines.launch
import logging.Logger
import prefs.Prefs
import sdkcore.NetworkInitTask
import sdkcore.NetworkScope
import sdkcore.PreferencesStorage

internal class UnityTask(
    private val invokeCountAndLeftEyeStateRaw: Int,
    private val numArgNameCounts: Any?,
    private val tempEyeTrackMax: Any?,
) : Runnable {
    override fun run() {
        when (invokeCountAndLeftEyeStateRaw) {
            0 -> {
                val cb = numArgNameCounts as MolocoUnityShowCallback
                val metrics = tempEyeTrackMax as MolocoAd
                cb.onAdShowSuccess(metrics.adUnitId)
            }
            1 -> {
                // These casts sit outside the try below, so a wrong argument type here is not
                // caught by it.
                val metrics = numArgNameCounts as o1_2
                val ctx = tempEyeTrackMax as Context
                // From here on, any Throwable is logged rather than rethrown, and the steps after
                // the failing one do not run.
                try {
                    Debugger.setup(ctx)
                    val platformData = metrics.f
                    val storage = PreferencesStorage(PreferenceManager.getDefaultSharedPreferences(ctx))
                    platformData.storage = storage
                    val keyWatcher = metrics.k
                    val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
                    prefs.registerOnSharedPreferenceChangeListener(keyWatcher.b)
                    val keysArray = v1_2.a
                    var i = 0
                    // Exactly the first seven entries of keysArray are passed, with prefs, to
                    // keyWatcher.a; a shorter array throws into the outer catch.
                    while (i < 7) {
                        keyWatcher.a(prefs, keysArray[i])
                        i++
                    }
                    val startupGate = metrics.n
                    // The false-to-true compareAndSet lets only the first run through this gate
                    // submit the task, even if this branch runs again.
                    if (startupGate.a.compareAndSet(false, true)) {
                        val executorProvider = t1.d()
                        val task = z0_2(startupGate, ctx)
                        // If t1.d() is not a ThreadPool, this cast throws outside the inner try,
                        // and the outer catch ends the sequence.
                        val pool = executorProvider as ThreadPool
                        try {
                            pool.executor.execute(task)
                        } catch (e: Throwable) {
                            // A rejected startup task is ignored.
                        }
                    }
                    val metrics2 = metrics.B
                    metrics2.a(e2_2(metrics2.c))
                    // The stored first-launch time is used only while metrics.z is 0: a stored 0
                    // causes the current time to be saved and used, and a stored nonzero value is
                    // reused as is.
                    if (metrics.z == 0L) {
                        val prefs2 = r1_2.a(ctx)
                        var loadMs = Prefs.getLong(prefs2, "first_app_launch_ms", 0L)
                        if (loadMs == 0L) {
                            loadMs = System.currentTimeMillis()
                            Prefs.putLong(prefs2, "first_app_launch_ms", loadMs)
                        }
                        metrics.z = loadMs
                    }
                    metrics.r_2.initialize(ctx)
                    NetworkRegistry.registerCoreNetworks()
                    NetworkRegistry.initializeNetworksAsync(ctx, null)
                    metrics.h()
                    metrics2.c()
                    val scope = NetworkScope.scope
                    Logger.debug("BidMachine", "Init Kt")
                    // launch returns at once, so run() ends before NetworkInitTask finishes, and a
                    // failure inside the coroutine does not reach this catch.
                    scope.launch(block = NetworkInitTask(2, null))
                } catch (t: Throwable) {
                    Logger.error(t)
                }
            }
            else -> {
                // Every selector other than 0 or 1 ends up here, for example 2.
                val cb = numArgNameCounts as PlaybackListener
                val metrics = tempEyeTrackMax as PlaybackMetrics
                cb.onPlaybackMetrics(metrics)
            }
        }
    }
}
