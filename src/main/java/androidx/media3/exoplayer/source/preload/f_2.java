/*
 * Runnable that holds a target and delays one no-argument call on it until run, with the integer
 * action choosing which call.
 */
package androidx.media3.exoplayer.source.preload;

import com.adsurge.adn.internal.AdCallbackHandler;

import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

// Shared runnable; the action selects which target type and call to run.
public final class f_2 implements Runnable {
    public final int action;
    public final Object target;

    public f_2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Action 0 calls PreloadMediaSource.c and 1 calls dispatchSecondary; every other value
        // goes to onAdStopped, and the cast happens only at run time.
        switch (this.action) {
            case 0:
                PreloadMediaSource.c((PreloadMediaSource) target);
                return;
            case 1:
                ((AdCallbackHandler) target).dispatchSecondary();
                return;
            default:
                ((BridgeEventHandler) target).onAdStopped();
                return;
        }
    }
}
