/*
 * Passes its argument, cast to Integer, to ScrollState.d and returns the result.
 */
package androidx.compose.foundation;

import f50.l;

public final class e2_2 implements l {
    @Override // f50.l
    public final Object invoke(Object obj) {
        return ScrollState.d((Integer) obj);
    }
}
