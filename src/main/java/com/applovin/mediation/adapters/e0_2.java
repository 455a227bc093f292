/*
 * Packs one of two deferred two-argument calls into one function object, and the tag set by
 * whichever constructor ran picks the branch. Tag 0 hands a Moloco rewarded-interstitial creation
 * result to MolocoMediationAdapter.a, together with the stored adapter, listener and response
 * parameters. Tag 1 calls a Compose rendering routine with the stored receiver, callback and
 * modifier, using the first argument as the Composer. It then returns the shared ResultHolder
 * instance.
 */
package com.applovin.mediation.adapters;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.RewardedInterstitialAd;

import functions.BinaryFunction;
import functions.NullaryFunction;

import runtime.ResultHolder;

public final class e0_2 implements BinaryFunction {
    /**
     * Branch selector for invoke: 0 comes from the Moloco constructor and 1 from the rendering
     * constructor.
     */
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;

    public e0_2(MolocoMediationAdapter adapter, MaxRewardedAdapterListener listener, MaxAdapterResponseParameters parameters) {
        this.b = 0;
        this.c = adapter;
        this.d = listener;
        this.e = parameters;
    }

    @Override
    public final Object invoke(Object obj, Object second) {
        switch (this.b) {
            case 0:
                // The first argument is cast to the created ad and the second to the creation
                // error.
                return MolocoMediationAdapter.a((MolocoMediationAdapter) this.c, (MaxRewardedAdapterListener) this.d, (MaxAdapterResponseParameters) this.e, (RewardedInterstitialAd) obj, (MolocoAdError.AdCreateError) second);
            default:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2 receiver = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2) this.c;
                NullaryFunction nullaryFunction = (NullaryFunction) this.d;
                Modifier modifier = (Modifier) this.e;
                Composer composer = (Composer) obj;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.g_2.a(receiver, nullaryFunction, modifier, composer, 385);
                return ResultHolder.INSTANCE;
        }
    }

    /**
     * Here the tag is fixed at 1 whatever int is passed.
     */
    public e0_2(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2 receiver, NullaryFunction nullaryFunction, Modifier modifier, int i) {
        this.b = 1;
        this.c = receiver;
        this.d = nullaryFunction;
        this.e = modifier;
    }
}
