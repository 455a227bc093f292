package app.bridge;

import analytics.AnalyticsEvent;

import com.lorrafen.consent2.unity.ConsentPlugin;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class MultiSourceSupplier implements Function0 {

    /**
     * Any kind sends the consent event.
     */
    public final int kind;

    public MultiSourceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                ConsentPlugin consentPlugin = ConsentPlugin.INSTANCE;
                AnalyticsEvent event = new AnalyticsEvent("EConsent");
                // The value is fixed, so this branch can only report consent granted, never
                // refused.
                event.put("consent", Boolean.TRUE);
                event.send();
                return Unit.INSTANCE;
        }
    }
}
