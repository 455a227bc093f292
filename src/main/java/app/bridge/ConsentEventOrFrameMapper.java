package app.bridge;

import analytics.AnalyticsEvent;

import com.lorrafen.consent2.unity.ConsentPlugin;
import com.inmobi.media.Fi;
import com.inmobi.media.xi_2;

import core.ResultHolder;

import functions.UnaryFunction;

public final class ConsentEventOrFrameMapper implements UnaryFunction {

    /**
     * 0 maps an Fi through xi_2.c; any other value ignores the argument entirely.
     */
    public final int kind;

    public ConsentEventOrFrameMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return xi_2.c((Fi) obj);
            default:
                ConsentPlugin consentPlugin = ConsentPlugin.INSTANCE;
                // This branch accepts any input, including null, and always returns
                // ResultHolder.INSTANCE after sending the event.
                new AnalyticsEvent("EContactSupport").send();
                return ResultHolder.INSTANCE;
        }
    }
}
