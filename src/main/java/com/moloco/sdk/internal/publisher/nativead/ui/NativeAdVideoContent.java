/*
 * Draws the video part of a native ad as a Compose body that takes the composer and the change
 * flags. It builds a white mute button with volume-off and volume-up icons and wraps the mute
 * playback control in the default playback control. It then gives both to the video player,
 * together with one toggle callback for every control event, a black background, the given
 * modifier and the playback state.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.PlaybackState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.RenderedAd;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ControlCallbacks;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.DefaultPlaybackControlContent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlaybackControlSingletons;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoPlayerComposables;

import f50.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable content of the native ad video view: a video player with a mute button and the default playback control.
public final class NativeAdVideoContent implements Function2 {
    /**
     * Supplies the rendered ad that the video player shows.
     */
    public final NativeVideoAd $videoAd;
    public final Function0<Unit> $onToggle;
    /**
     * Modifier passed unchanged to the video player.
     */
    public final Modifier modifier;
    /**
     * Playback state shared with the player, so the player and its controls read the same state.
     */
    public final PlaybackState playbackState;

    public NativeAdVideoContent(NativeVideoAd nativeVideoAd, Function0 onToggle, Modifier modifier, PlaybackState playbackState) {
        this.$videoAd = nativeVideoAd;
        this.$onToggle = onToggle;
        this.modifier = modifier;
        this.playbackState = playbackState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean the caller reports no changed inputs, so a composer that
        // may skip jumps past the whole group. For example, flags 2 with skipping on draws
        // nothing, while flags 3 or 0 always draw.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are opened only while a Compose trace runs, and each is closed by a
            // traceEventEnd under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1035844210, flags, -1, "com.moloco.sdk.internal.publisher.nativead.ui.NativeAdVideoContainer.videoView.<anonymous>.<anonymous> (NativeAdVideoContainer.kt:57)");
            }
            RenderedAd ad = this.$videoAd.ad;
            Color.Companion companion = Color.Companion;
            long black = companion.getBlack_0d7_KjU();
            Function0<Unit> onToggle = this.$onToggle;
            // The same toggle is given for all three control callbacks, so each of those events
            // runs one action.
            ControlCallbacks controlCallbacks = new ControlCallbacks(onToggle, onToggle, onToggle);
            // The mute button is built inside its own replaceable group. The start and end calls
            // must stay paired or the composer's group structure breaks.
            composer.startReplaceableGroup(-1062465295);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1062465295, 0, -1, "com.moloco.sdk.internal.publisher.nativead.ui.nativeVideoMuteButton (NativeVideoMuteButton.kt:11)");
            }
            long white = companion.getWhite_0d7_KjU();
            // The mute button is aligned to the top start and tinted white, and its volume-off and
            // volume-up drawables are loaded through the composer.
            ComposableLambda muteButton = VideoPlayerComposables.muteButton(0L, 0L, 0L, Alignment.Companion.getTopStart(), null, white,
                    PainterResources_androidKt.painterResource(com.lorrafen.backgammon.board.games.R.drawable.moloco_twotone_volume_off_24, composer, 0),
                    PainterResources_androidKt.painterResource(com.lorrafen.backgammon.board.games.R.drawable.moloco_twotone_volume_up_24, composer, 0),
                    composer, 1597440, 559);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            // The mute playback control becomes the content inside the default playback control,
            // so the default control shows it.
            ComposableLambda mutePlaybackControl = NativeAdVideoComposables.mutePlaybackControl;
            ComposableLambda composableLambda = PlaybackControlSingletons.defaultContent;
            // A second paired replaceable group surrounds the default playback control, like the
            // group around the mute button.
            composer.startReplaceableGroup(718660168);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(718660168, 6, -1, "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.defaultPlaybackControl (PlaybackControl.kt:30)");
            }
            // composableLambda keeps this lambda under a fixed key, so recomposition reuses it
            // rather than building a new one.
            ComposableLambda defaultPlaybackControl = ComposableLambdaKt.composableLambda(composer, 1901828083, true, new DefaultPlaybackControlContent((s_2) mutePlaybackControl));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            // Draws the player last, once both controls exist. It passes the ad, the modifier, the
            // black background, the mute button, the callbacks, the default control and the
            // playback state, and leaves the other slots null.
            VideoPlayerComposables.videoPlayer(ad, this.modifier, black, muteButton, null, null, null, null, controlCallbacks, null, null, defaultPlaybackControl, this.playbackState, false, composer, 818110848, 9280);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit whether the group was drawn or skipped.
        return Unit.INSTANCE;
    }
}
