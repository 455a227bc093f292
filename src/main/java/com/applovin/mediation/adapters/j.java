/*
 * Defers one of two lookups as a no-argument function, chosen by the tag. It either calls
 * ByteDanceMediationAdapterS.p on the stored adapter or reads the current state value of a Store
 * at call time.
 */
package com.applovin.mediation.adapters;

import functions.NullaryFunction;

import store.Store;

public final class j implements NullaryFunction {
    public final int b;
    public final Object c;

    public j(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ByteDanceMediationAdapterS.p((ByteDanceMediationAdapterS) this.c);
            default:
                return ((Store) this.c).state.value;
        }
    }
}
