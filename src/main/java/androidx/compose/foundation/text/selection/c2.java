/*
 * Stateless two-argument function that passes a SaverScope and a SelectionRegistrarImpl to
 * SelectionRegistrarImpl.d and returns its result.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.saveable.SaverScope;

import functions.BinaryFunction;

public final class c2 implements BinaryFunction {
    @Override
    public final Object invoke(Object scope, Object registrar) {
        return SelectionRegistrarImpl.d((SaverScope) scope, (SelectionRegistrarImpl) registrar);
    }
}
