package app.bridge;

import analytics.AnalyticsEvent;

import androidx.media3.exoplayer.offline.k;

import com.lorrafen.consent2.unity.ConsentPlugin;
import com.inmobi.media.xi_2;

import core.ResultHolder;

import functions.NullaryFunction;

public final class MultiSourceSupplier implements NullaryFunction {

    /**
     * 0 returns xi_2.f(), 1 passes a fixed thread name to k.a, anything else sends a consent
     * event.
     */
    public final int kind;

    public MultiSourceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return xi_2.f();
            case 1:
                return k.a("AnrInterceptorThread");
            default:
                ConsentPlugin consentPlugin = ConsentPlugin.INSTANCE;
                AnalyticsEvent event = new AnalyticsEvent("EConsent");
                // The value is fixed, so this branch can only report consent granted, never
                // refused.
                event.put("consent", Boolean.TRUE);
                event.send();
                return ResultHolder.INSTANCE;
        }
    }
}
