/*
 * Carries two one-argument callbacks behind a mode switch, each using the receiver and argument
 * captured at construction. Mode 0 forwards a Long, together with an UpdatableAnimationState and a
 * UnaryFunction, to UpdatableAnimationState.a. Any other mode takes a Boolean, passes it to the
 * player object's method d, and then stores the same value in a MutableState.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.MutableState;

import functions.UnaryFunction;
import results.ResultHolder;

public final class DualModeStateCallback implements UnaryFunction {
    public final int mode;
    /**
     * For mode 0 this must be an UpdatableAnimationState; for any other mode it must be an n_2,
     * since each branch casts it without a check.
     */
    public final Object receiver;
    /**
     * For mode 0 this must be a UnaryFunction and otherwise a MutableState that receives the
     * Boolean.
     */
    public final Object argument;

    public DualModeStateCallback(int mode, Object receiver, Object argument) {
        this.mode = mode;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return UpdatableAnimationState.a((UpdatableAnimationState) this.receiver, (UnaryFunction) this.argument, (Long) obj);
            default:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.n_2 player = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.n_2) this.receiver;
                MutableState state = (MutableState) this.argument;
                Boolean playing = (Boolean) obj;
                // The player is called before the state changes, so if d throws, the MutableState
                // keeps its old value; a null Boolean throws at booleanValue before either step
                // runs.
                player.d(playing.booleanValue());
                state.setValue(playing);
                // The default branch always returns the shared ResultHolder.INSTANCE rather than a
                // value derived from the input.
                return ResultHolder.INSTANCE;
        }
    }
}
