/*
 * Zero-argument callback that dispatches on kind to one of three actions on the captured target,
 * each casting c to the type its branch expects.
 */
package androidx.compose.foundation;

import com.inmobi.media.km_2;
import com.moloco.sdk.internal.publisher.m1_2;

public final class b2_2 implements f50.a_2 {
    public final Object c;
    // Selects the call made by invoke()
    public final int b;

    public b2_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0:
                return ScrollState.c((ScrollState) c);
            case 1:
                ((m1_2) c).c();
                return q40.i0_2.a;
            default:
                return km_2.k((km_2) c);
        }
    }
}
