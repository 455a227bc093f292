/*
 * Supplies a value on demand to Kotlin callers, chosen by kind: kind 0 returns a list's first
 * element as a String, and other kinds return a lazy value.
 */
package app.consentrequest;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ValueSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // An empty list makes get(0) throw IndexOutOfBoundsException.
                return (String) ((List) target).get(0);
            default:
                return ((kotlin.Lazy) target).getValue();
        }
    }
}
