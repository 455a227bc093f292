/*
 * Function that passes a Boolean flag to UnityFragment.onFlagChanged and returns whatever that
 * call returns.
 */
package androidx.compose.foundation.gestures;

import com.lorrafen.ads.fragmentation.UnityFragment;

import kotlin.jvm.functions.Function1;

public final class UnityFlagChangeFunction implements Function1 {
    public final int mode;

    public UnityFlagChangeFunction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object flag) {
        switch (this.mode) {
            // Every mode takes this branch. A non-Boolean argument throws ClassCastException,
            // while null passes the cast.
            default:
                return UnityFragment.onFlagChanged((Boolean) flag);
        }
    }
}
