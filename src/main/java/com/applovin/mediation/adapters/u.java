/*
 * Defers one of two lookups by tag: an IronSourceMediationAdapterS.n call, or a
 * ViewModelProvider.Factory produced by passing the holder to its own factory producer.
 */
package com.applovin.mediation.adapters;

import androidx.lifecycle.ViewModelProvider;

import functions.NullaryFunction;

import viewmodels.FactoryHolder;

public final class u implements NullaryFunction {
    public final int b;
    public final Object c;

    public u(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return IronSourceMediationAdapterS.n((IronSourceMediationAdapterS) this.c);
            default:
                FactoryHolder holder = (FactoryHolder) this.c;
                // The cast throws if the producer returns something other than a Factory.
                return (ViewModelProvider.Factory) holder.factoryProducer.invoke(holder);
        }
    }
}
