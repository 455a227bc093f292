/*
 * Wraps one of three deferred actions as a Runnable, picked by the constructor's tag. It can
 * notify an AppLovin ad view listener of an ad, call kb_2.g with a string, or store a new
 * observable value.
 */
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;
import com.ironsource.kb_2;

import observable.ObservableValue;

public final class e_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public e_2(int i, Object obj, Object argument) {
        this.b = i;
        this.c = obj;
        this.d = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.c, (AppLovinAd) this.d);
                return;
            case 1:
                kb_2.g((kb_2) this.c, (String) this.d);
                return;
            default:
                ObservableValue observable = (ObservableValue) this.c;
                Object previous = observable.value;
                Object current = this.d;
                observable.value = current;
                // The new value is stored either way, and the listener fires only when old and new
                // differ by equals. A null previous value throws here.
                if (!previous.equals(current)) {
                    observable.listener.onValueChanged(previous, current);
                }
                return;
        }
    }
}
