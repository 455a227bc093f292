package app.startup2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h0_2;

import components.DefaultComponent;

import functions.NullaryFunction;

import state.StateHolders;

/**
 * kind picks what invoke returns: 0 a state holder starting at Requesting, 1 an h0_2, any other
 * value a DefaultComponent.
 */
public final class InitTaskSupplier implements NullaryFunction {
    public final int kind;

    public InitTaskSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (kind) {
            case 0:
                return StateHolders.create(RequestResult.Requesting.INSTANCE);
            case 1:
                return new h0_2(new com.moloco.sdk.internal.v_2(), new com.moloco.sdk.internal.w_2(),
                        new com.moloco.sdk.internal.x_2());
            default:
                return new DefaultComponent();
        }
    }
}
