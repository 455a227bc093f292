/*
 * Wraps one DECEvent so that invoking this object from a coroutine emits it into the controller's
 * events.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

internal class DECControllerOnEventCollector(
    private val controller: DECControllerImpl,
    private val event: DECEvent
) {
    suspend operator fun invoke() {
        controller.events.emit(event)
    }
}
