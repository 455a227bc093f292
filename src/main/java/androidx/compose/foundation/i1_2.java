/*
 * Casts its argument to Long, passes it to MagnifierNode$onAttach$1.h and returns the result.
 */
package androidx.compose.foundation;

import f50.l;

public final class i1_2 implements l {
    @Override // f50.l
    public final Object invoke(Object obj) {
        return MagnifierNode$onAttach$1.h((Long) obj);
    }
}
