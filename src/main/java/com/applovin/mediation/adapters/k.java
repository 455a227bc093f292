/*
 * Packs five deferred no-argument computations into one function object, chosen by the tag. They
 * are a Chartboost adapter call, a provider wrapping a store supplier, the app's first install
 * time from PackageManager, a binding around a provider, or a value built from a parameter pair.
 */
package com.applovin.mediation.adapters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.PackageInfoCompat;

import functions.NullaryFunction;

import params.ParamPair;

import providers.Provider;
import providers.SupplierProvider;

import store.Store;

import suppliers.StoreSupplier;

import values.PairedValue;

public final class k implements NullaryFunction {
    public final int b;
    public final Object c;

    public k(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // functions.NullaryFunction
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ChartboostMediationAdapterS.h((ChartboostMediationAdapterS) this.c);
            case 1:
                return new SupplierProvider(new StoreSupplier((Store) this.c, 1));
            case 2:
                Context context = (Context) this.c;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo;
                    // From API 33 the flags come from PackageInfoCompat, while older releases pass
                    // the int flags 4096.
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageInfoCompat.flags());
                    } else {
                        packageInfo = packageManager.getPackageInfo(context.getPackageName(), 4096);
                    }
                    // A long of milliseconds since the epoch, boxed as Object.
                    return packageInfo.firstInstallTime;
                } catch (PackageManager.NameNotFoundException e) {
                    // A missing package escapes as the original NameNotFoundException, thrown
                    // unchecked because invoke declares no checked exceptions.
                    throw rethrow(e);
                }
            case 3:
                Provider provider = (Provider) this.c;
                return new Provider.Binding(provider);
            default:
                ParamPair pair = (ParamPair) this.c;
                return new PairedValue(pair.first, pair.second);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so the same exception object is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
