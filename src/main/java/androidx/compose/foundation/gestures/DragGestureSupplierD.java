/*
 * Supplies a value from one of two static helpers, picked by the mode given at construction: mode
 * 0 calls DragGestureDetectorKt.d.
 */
package androidx.compose.foundation.gestures;

import com.inmobi.media.w6_2;

import functions.NullaryFunction;

public final class DragGestureSupplierD implements NullaryFunction {
    public final int mode;

    public DragGestureSupplierD(int mode) {
        this.mode = mode;
    }

    @Override // functions.NullaryFunction
    public final Object invoke() {
        // Only 0 is matched; every other mode value, such as 1, goes to w6_2.e.
        switch (this.mode) {
            case 0:
                return DragGestureDetectorKt.d();
            default:
                return w6_2.e();
        }
    }
}
