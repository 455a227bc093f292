/*
 * Deferred call on a captured target. Kind 0 goes through ScrollState.a and any other kind calls
 * km_2.o, each after casting c to the matching type.
 */
package androidx.compose.foundation;

import com.inmobi.media.km_2;

public final class c2 implements f50.a_2 {
    public final Object c;
    // Selects the call made by invoke()
    public final int b;

    public c2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0:
                return ScrollState.a((ScrollState) c);
            default:
                return km_2.o((km_2) c);
        }
    }
}
