/*
 * Runnable that picks one of three calls by classId and hands it the stored target, cast to the
 * type that branch needs.
 */
package androidx.compose.material.ripple;

import com.applovin.impl.mediation.h_2;

import io.bidmachine.media3.exoplayer.dash.DashMediaSource;

public final class RunnableDispatcher implements Runnable {
    public final int classId;
    public final Object target;

    public RunnableDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void run() {
        // classId 0 needs a RippleHostView target and 1 needs an h_2 target.
        switch (this.classId) {
            case 0:
                RippleHostView.a((RippleHostView) this.target);
                return;
            case 1:
                h_2.k((h_2) this.target);
                return;
            // Every other classId lands here and calls v(false), so target must be a
            // DashMediaSource or the cast throws ClassCastException.
            default:
                ((DashMediaSource) this.target).v(false);
                return;
        }
    }
}
