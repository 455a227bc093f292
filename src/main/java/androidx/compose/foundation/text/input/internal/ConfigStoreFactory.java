package androidx.compose.foundation.text.input.internal;

import android.content.Context;

import config.ConfigStore;

import kotlin.jvm.functions.Function0;

public final class ConfigStoreFactory implements Function0 {

    // Selects which branch invoke runs.
    public final int kind;

    public final Object target;

    public ConfigStoreFactory(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Treats target as a Context and builds a new ConfigStore on every call.
        switch (this.kind) {
            default:
                return new ConfigStore((Context) this.target);
        }
    }
}
