package app.bridge;

import analytics.AnalyticsEvent;

import com.lorrafen.consent2.unity.ConsentPlugin;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ConsentEventOrFrameMapper implements Function1 {

    /**
     * Any kind ignores the argument and tells the game the contact-support request.
     */
    public final int kind;

    public ConsentEventOrFrameMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                ConsentPlugin consentPlugin = ConsentPlugin.INSTANCE;
                // This branch accepts any input, including null, and always returns Unit after
                // sending the event.
                new AnalyticsEvent("EContactSupport").send();
                return Unit.INSTANCE;
        }
    }
}
