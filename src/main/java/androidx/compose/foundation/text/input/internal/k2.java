package androidx.compose.foundation.text.input.internal;

import android.content.Context;

import config.ConfigStore;

import kotlin.jvm.functions.Function0;

public final class k2 implements Function0 {

    // Selects which branch invoke runs.
    public final int b;

    public final Object c;

    public k2(Object target, int kind) {
        super();
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        // Treats c as a Context and builds a new ConfigStore on every call.
        switch (this.b) {
            default:
                return new ConfigStore((Context) this.c);
        }
    }
}
