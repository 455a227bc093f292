/*
 * Holds two helpers for the interstitial manager. StateActions turns each ad state code into calls
 * on the manager's placement controller, and ExceptionHandler logs coroutine exceptions that reach
 * it at SEVERE level when the interstitial log is enabled.
 */
package com.lorrafen.ads.controller.interstitial

import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import interstitiallog.InterstitialLog

/** The interstitial's implementation: its manager. */
typealias InterstitialImpl = interstitial.InterstitialManager

/**
 * Reports the placement events of [impl] for each ad state code it moves to.
 */
internal class StateActions(private val impl: InterstitialImpl) : (Int) -> Unit {

    override fun invoke(state: Int) {
        val placementController = impl.placementController
        // Codes without a branch, such as 0 or 2, do nothing.
        when (state) {
            1 -> placementController.reset()
            // State 3 reports a show and then an impression for the same placement.
            3 -> {
                placementController.onShow(impl.placement)
                placementController.onImpression(impl.placement)
            }
            4 -> placementController.onClick(impl.placement)
            5 -> placementController.onClose(impl.placement)
            6 -> placementController.onFail(impl.placement)
        }
    }
}

/**
 * The context key is taken from the caller, so the element is stored under whatever key is passed
 * in.
 */
internal class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val log = InterstitialLog.log
        val level = Level.SEVERE
        // With logging off, exceptions reaching this handler are dropped without any output.
        if (!log.isEnabled) return
        log.logger.log(level, "Unhandled Exception Received: " + exception.message, exception)
    }
}
