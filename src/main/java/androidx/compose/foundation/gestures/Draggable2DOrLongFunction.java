/*
 * Holds two unrelated one-argument functions behind a mode switch: mode 0 casts a PointerType for
 * Draggable2DElement.a, and any other mode casts a Long for BasicTextKt.d.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.ui.input.pointer.PointerType;

import functions.UnaryFunction;

public final class Draggable2DOrLongFunction implements UnaryFunction {
    public final int mode;

    public Draggable2DOrLongFunction(int mode) {
        this.mode = mode;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        // Only 0 is matched, so a mode of 1 or any other value expects a Long argument and throws
        // ClassCastException if it is given a PointerType.
        switch (this.mode) {
            case 0:
                PointerType it = (PointerType) obj;
                return Draggable2DElement.a(it);
            default:
                return BasicTextKt.d((Long) obj);
        }
    }
}
