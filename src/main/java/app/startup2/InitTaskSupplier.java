/*
 * Supplier whose invoke builds a new mutable state flow starting at RequestResult.Requesting, so
 * each call returns a separate holder.
 */
package app.startup2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * kind 0: invoke returns a state holder starting at Requesting.
 */
public final class InitTaskSupplier implements Function0 {
    public final int kind;

    public InitTaskSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (kind) {
            // Only a default branch exists, so every kind value, not just 0, gives this result.
            default:
                return StateFlowKt.MutableStateFlow(RequestResult.Requesting.INSTANCE);
        }
    }
}
