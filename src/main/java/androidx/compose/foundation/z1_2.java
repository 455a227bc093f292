/*
 * Zero-argument callback with four branches. Kinds 0, 1 and 2 pass the captured target to
 * ScrollNode.d, Version.a and k.i in that order. Kind 3, or any other value, calls km_2.n, and
 * each branch casts c to its own type.
 */
package androidx.compose.foundation;

import com.inmobi.media.km_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k;

public final class z1_2 implements f50.a_2 {
    public final Object c;
    // Selects the call made by invoke()
    public final int b;

    public z1_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0:
                return ScrollNode.d((ScrollNode) c);
            case 1:
                return androidx.window.core.Version.a((androidx.window.core.Version) c);
            case 2:
                return k.i((k) c);
            default:
                return km_2.n((km_2) c);
        }
    }
}
