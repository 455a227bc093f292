/*
 * Adapts the ten-argument view factory into a Context-to-View function for a non-skippable ad that
 * uses the default skip icon size.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.MraidLog
import t50.m1_2

/**
 * The constructor takes onCloseOrSkipButtonShown before onClose, the reverse of
 * ClosableAdViewFactory, so callers must pass them in this order.
 */
internal class NonClosableAdViewFactory(
    private val layoutId: Int,
    private val webView: WebView,
    private val content: MraidLog?,
    private val onCloseOrSkipButtonShown: () -> Unit,
    private val onClose: () -> Unit,
    private val viewFactory: (Context, WebView, Int, m1_2<Boolean>, (Boolean) -> Unit, () -> Unit, () -> Unit, MraidLog?, Dp, Boolean) -> View,
    private val onButtonRendered: (Boolean) -> Unit,
    private val canClose: m1_2<Boolean>
): (Context) -> View {
    override fun invoke(context: Context): View {
        val skipIconSize = defaultSkipIconSize
        // onClose still runs only while canClose.value is true. onCloseOrSkipButtonShown is
        // forwarded as given, with no log line, and false marks the view as not skippable.
        return viewFactory(context, webView, layoutId, canClose, onButtonRendered, { if (canClose.value) onClose() }, onCloseOrSkipButtonShown, content, skipIconSize, false)
    }
}
