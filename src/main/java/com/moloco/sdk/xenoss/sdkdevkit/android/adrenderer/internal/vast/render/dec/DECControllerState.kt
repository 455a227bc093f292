/*
 * Holds the tracking URL lists, the per-ad UI state and the VAST tracker that a DEC controller
 * works with.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdUiState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdUiStateImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.createVastTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

/**
 * The URL lists are nullable vars so they can be replaced after construction, and each instance
 * gets its own AdUiStateImpl unless one is passed in.
 */
internal class DECControllerState(
    val customUserEventBuilderService: CustomUserEventBuilderService,
    var impressionUrls: List<String>?,
    var clickUrls: List<String>?,
    var errorUrls: List<String>?,
    val state: AdUiState = AdUiStateImpl(),
    val vastTracker: VastTracker = createVastTracker()
)
