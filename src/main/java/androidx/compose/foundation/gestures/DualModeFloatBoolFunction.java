package androidx.compose.foundation.gestures;

import com.lorrafen.ads.fragmentation.UnityFragment;

import functions.UnaryFunction;

public final class DualModeFloatBoolFunction implements UnaryFunction {
    public final int mode;

    public DualModeFloatBoolFunction(int mode) {
        this.mode = mode;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        // Mode 0 expects a Float argument. Every other mode value expects a Boolean, so the
        // argument must match the mode set at construction.
        switch (this.mode) {
            case 0:
                return AnchoredDraggableDefaults.a((Float) obj);
            default:
                return UnityFragment.onFlagChanged((Boolean) obj);
        }
    }
}
