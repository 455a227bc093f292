/*
 * Holds two one-argument actions behind a mode switch, each bound to a target object given at
 * construction. Mode 0 hands a PointerType to DragGestureNode.a together with the target, and
 * every other mode hands LayoutCoordinates to SelectionManager.f together with the target.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.LayoutCoordinates;

import functions.UnaryFunction;

public final class DragPointerOrSelectionAction implements UnaryFunction {
    public final int mode;
    /**
     * Its type must match the mode, a DragGestureNode for mode 0 and otherwise a SelectionManager;
     * a mismatch throws ClassCastException only when invoke runs, not at construction.
     */
    public final Object target;

    public DragPointerOrSelectionAction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                PointerType it = (PointerType) obj;
                return DragGestureNode.a((DragGestureNode) this.target, it);
            default:
                // Any mode other than 0, such as 1, lands here, so the argument must then be
                // LayoutCoordinates rather than a PointerType.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                return SelectionManager.f((SelectionManager) this.target, layoutCoordinates);
        }
    }
}
