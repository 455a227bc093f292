/*
 * Zero-argument callback. Kind 0 passes the captured ScrollNode to ScrollNode.b, and any other
 * kind casts c to km_2 and calls km_2.j.
 */
package androidx.compose.foundation;

import com.inmobi.media.km_2;

public final class y1 implements f50.a_2 {
    public final Object c;
    // Selects the call made by invoke()
    public final int b;

    public y1(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0:
                return ScrollNode.b((ScrollNode) c);
            default:
                return km_2.j((km_2) c);
        }
    }
}
