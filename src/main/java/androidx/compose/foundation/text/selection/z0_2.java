/*
 * One-argument function over one owner. Kind 0 passes a TextDragObserver owner and a
 * PointerInputChange argument to SelectionGesturesKt.d, and any other kind passes an
 * APSRewardedVideoAdapter owner and a DTBAdResponse argument to APSRewardedVideoAdapter.b.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.amazon.device.ads.DTBAdResponse;
import com.ironsource.adapters.aps.rewardedvideo.APSRewardedVideoAdapter;

import functions.UnaryFunction;

public final class z0_2 implements UnaryFunction {
    public final int kind;
    public final Object owner;

    public z0_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // The expected argument type depends on kind, so callers must pass a value that matches
        // the kind set at construction.
        switch (this.kind) {
            case 0:
                return SelectionGesturesKt.d((TextDragObserver) this.owner, (PointerInputChange) value);
            default:
                DTBAdResponse response = (DTBAdResponse) value;
                return APSRewardedVideoAdapter.b((APSRewardedVideoAdapter) this.owner, response);
        }
    }
}
