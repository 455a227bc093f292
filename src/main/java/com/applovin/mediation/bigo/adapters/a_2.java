/*
 * Carries a banner load's adapter, ad unit id, format and listener into a value callback. When a
 * BigoParameter arrives, it forwards all of them together to BigoAdsMaxBaseAdapter.c.
 */
package com.applovin.mediation.bigo.adapters;

import android.webkit.ValueCallback;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;

public final class a_2 implements ValueCallback {
    public final BigoAdsMaxBaseAdapter a;
    public final MaxAdFormat b;
    public final String c;
    public final MaxAdViewAdapterListener d;

    /**
     * The constructor takes the ad unit id before the format, while the forwarded call passes
     * format before id.
     */
    public a_2(BigoAdsMaxBaseAdapter adapter, String adUnitId, MaxAdFormat adFormat, MaxAdViewAdapterListener listener) {
        this.a = adapter;
        this.b = adFormat;
        this.c = adUnitId;
        this.d = listener;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        BigoAdsMaxBaseAdapter.c(this.a, this.b, this.c, this.d, (BigoAdsMaxBaseAdapter.BigoParameter) obj);
    }
}
