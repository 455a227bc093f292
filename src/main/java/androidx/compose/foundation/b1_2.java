/*
 * Zero-argument callback with no captured target. Kind 0 returns IndicationKt.a(), and any other
 * kind constructs a new b_2 on every call.
 */
package androidx.compose.foundation;

import com.moloco.sdk.internal.services.proto.b_2;

public final class b1_2 implements f50.a_2 {
    // Selects the call made by invoke()
    public final int b;

    public b1_2(int kind) {
        this.b = kind;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0:
                return IndicationKt.a();
            default:
                return new b_2();
        }
    }
}
