package androidx.compose.foundation.text.input.internal;

import androidx.lifecycle.ViewModelProvider;

import app.consent.factories.RegionConsentHandler;

import functions.NullaryFunction;

import params.FactoryParams;

public final class v3_2 implements NullaryFunction {

    // Selects which branch invoke runs.
    public final int b;

    public final Object c;

    public final Object d;

    public v3_2(int kind, Object first, Object second) {
        super();
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override
    public final Object invoke() {
        // Kind 0 pairs a transformed state with a codepoint transformation; any other kind treats
        // c as a consent handler and d as its params.
        switch (this.b) {
            case 0:
                return TransformedTextFieldState.a((TransformedTextFieldState) this.c, (CodepointTransformation) this.d);
            default:
                // The cast throws if the handler returns anything other than a
                // ViewModelProvider.Factory.
                return (ViewModelProvider.Factory) ((RegionConsentHandler) this.c).invoke((FactoryParams) this.d);
        }
    }
}
