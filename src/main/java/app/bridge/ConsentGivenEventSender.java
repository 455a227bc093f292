/*
 * Zero-argument callback that builds an EConsent analytics event with consent set to true, sends
 * it, and returns Unit.
 */
package app.bridge;

import analytics.AnalyticsEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConsentGivenEventSender implements Function0 {

    /**
     * Any kind sends the consent event.
     */
    public final int kind;

    public ConsentGivenEventSender(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The switch has only a default branch, so the kind value never changes what happens.
        switch (this.kind) {
            default:
                AnalyticsEvent event = new AnalyticsEvent("EConsent");
                event.put("consent", Boolean.TRUE);
                event.send();
                return Unit.INSTANCE;
        }
    }
}
