/*
 * Kotlin Function0 that returns a new empty ArrayList on each invoke, so callers never share one
 * list.
 */
package app.encoding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ArrayListSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
