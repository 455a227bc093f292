/*
 * Saver callback that casts its arguments to a SaverScope and a ScrollState, delegates to
 * ScrollState.b and returns the result.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.saveable.SaverScope;

import f50.p;

public final class d2_2 implements p {
    @Override // f50.p
    public final Object invoke(Object obj, Object obj2) {
        return ScrollState.b((SaverScope) obj, (ScrollState) obj2);
    }
}
