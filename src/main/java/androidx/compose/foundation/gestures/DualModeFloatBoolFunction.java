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
        switch (this.mode) {
            default:
                return UnityFragment.onFlagChanged((Boolean) obj);
        }
    }
}
