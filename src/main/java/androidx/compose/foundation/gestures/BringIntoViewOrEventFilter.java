/*
 * Holds two unrelated one-argument functions behind a mode switch: mode 0 computes a value from a
 * CompositionLocalAccessorScope, and any other mode filters events down to the TypedEvent kind.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.CompositionLocalAccessorScope;

import events.EventHolder;
import functions.UnaryFunction;
import typedevents.TypedEvent;

public final class BringIntoViewOrEventFilter implements UnaryFunction {
    public final int mode;

    public BringIntoViewOrEventFilter(int mode) {
        this.mode = mode;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // In mode 0 the argument must be a CompositionLocalAccessorScope, or the cast
                // throws.
                CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) obj;
                return BringIntoViewSpec_androidKt.a(scope);
            default:
                EventHolder.Event event = (EventHolder.Event) obj;
                // Subtypes pass through unchanged; any other event, and a null argument
                // (instanceof is false for null), yields null, so callers must handle a null
                // result.
                if (event instanceof TypedEvent) {
                    return (TypedEvent) event;
                }
                return null;
        }
    }
}
