package app.bridge;

import analytics.AnalyticsEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ContactSupportEventSender implements Function1 {

    /**
     * Any kind ignores the argument and tells the game the contact-support request.
     */
    public final int kind;

    public ContactSupportEventSender(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object ignored) {
        switch (this.kind) {
            default:
                // This branch accepts any input, including null, and always returns Unit after
                // sending the event.
                new AnalyticsEvent("EContactSupport").send();
                return Unit.INSTANCE;
        }
    }
}
