/*
 * Runnable that holds a target and delays one no-argument call on it until run, with the integer
 * action choosing the call.
 */
package androidx.media3.exoplayer.source.preload;

import com.adsurge.adn.internal.AdCallbackHandler;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

// Shared runnable; the action selects which target type and call to run.
public final class e_2 implements Runnable {
    public final int action;
    public final Object target;

    public e_2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Action 0 calls PreloadMediaSource.b, 1 calls SphericalGLSurfaceView.a and 2 calls
        // dispatchPrimary; any other value, negatives included, reaches onAdSkipped. The target is
        // cast only here, so a target that does not match its action throws ClassCastException
        // when run executes, not at construction.
        switch (this.action) {
            case 0:
                PreloadMediaSource.b((PreloadMediaSource) target);
                return;
            case 1:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) target);
                return;
            case 2:
                ((AdCallbackHandler) target).dispatchPrimary();
                return;
            default:
                ((BridgeEventHandler) target).onAdSkipped();
                return;
        }
    }
}
