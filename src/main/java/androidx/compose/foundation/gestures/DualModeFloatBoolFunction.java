package androidx.compose.foundation.gestures;

import com.lorrafen.ads.fragmentation.UnityFragment;

import kotlin.jvm.functions.Function1;

public final class DualModeFloatBoolFunction implements Function1 {
    public final int mode;

    public DualModeFloatBoolFunction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            default:
                return UnityFragment.onFlagChanged((Boolean) obj);
        }
    }
}
