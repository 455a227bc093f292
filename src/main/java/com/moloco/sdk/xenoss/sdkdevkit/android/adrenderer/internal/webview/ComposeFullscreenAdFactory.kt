/*
 * Builds a fullscreen ad as a ComposeView that renders AdWebViewScreen. It passes the WebView, the
 * close state, the callbacks, the skip icon size and the skippable flag it is given, together with
 * its own duration and composable.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import com.lorrafen.backgammon.board.games.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.MraidLog
import t50.m1_2

/**
 * Its signature matches the ten-argument viewFactory that the closable and non-closable factories
 * call, so an instance can be passed to either of them.
 */
internal class ComposeFullscreenAdFactory (
    private val duration: Long,
    private val content: @Composable () -> Unit
): (Context, WebView, Int, m1_2<Boolean>, (Boolean) -> Unit, () -> Unit, () -> Unit, MraidLog?, Dp, Boolean) -> View {
    override fun invoke(
        context: Context,
        webView: WebView,
        layoutId: Int,
        canClose: m1_2<Boolean>,
        onButtonRendered: (Boolean) -> Unit,
        onClose: () -> Unit,
        onCloseOrSkipButtonShown: () -> Unit,
        content: MraidLog?,
        skipIconSize: Dp,
        isSkippable: Boolean
    ): View {
        return ComposeView(context).apply {
            // Every view built here gets this same fixed resource id.
            id = R.id.moloco_fullscreen_ad_view_id
            setContent {
                AdWebViewScreen(
                    webView,
                    canClose,
                    layoutId,
                    onButtonRendered,
                    onClose,
                    onCloseOrSkipButtonShown,
                    duration,
                    this@ComposeFullscreenAdFactory.content,
                    content,
                    skipIconSize,
                    isSkippable
                )
            }
        }
    }
}
