/*
 * One-argument function whose target depends on b. A b of 0 passes the receiver and a List to
 * OverlayControllerImpl.b, and any other value passes it with an i6_2 to m1_2.a.
 */
package androidx.window.embedding;

import com.inmobi.media.i6_2;

import f50.l;

import java.util.List;

public final class d0_2 implements l {
    public final int b;
    /**
     * The required receiver type depends on b, and a mismatch fails with ClassCastException inside
     * invoke.
     */
    public final Object c;

    public d0_2(Object receiver, int i) {
        this.b = i;
        this.c = receiver;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.b) {
            case 0:
                return OverlayControllerImpl.b((OverlayControllerImpl) this.c, (List) value);
            default:
                return com.inmobi.media.m1_2.a((com.inmobi.media.m1_2) this.c, (i6_2) value);
        }
    }
}
