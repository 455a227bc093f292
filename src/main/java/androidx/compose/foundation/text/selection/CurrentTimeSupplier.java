/*
 * Returns the current wall-clock time in milliseconds, boxed as a Long, on every call; the kind
 * value has no effect.
 */
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function0;

public final class CurrentTimeSupplier implements Function0 {
    public final int kind;

    public CurrentTimeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return System.currentTimeMillis();
        }
    }
}
