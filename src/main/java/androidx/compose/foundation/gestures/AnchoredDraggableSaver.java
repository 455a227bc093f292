/*
 * Bridges a two-argument function to the companion of AnchoredDraggableState, casting the first
 * argument to SaverScope and the second to AnchoredDraggableState before calling its method a.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.saveable.SaverScope;

import functions.BinaryFunction;

public final class AnchoredDraggableSaver implements BinaryFunction {
    @Override // functions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // The casts make the argument order strict: passing the state first fails here with a
        // ClassCastException.
        SaverScope scope = (SaverScope) obj;
        return ((AnchoredDraggableState.Companion) null).a(scope, (AnchoredDraggableState) obj2);
    }
}
