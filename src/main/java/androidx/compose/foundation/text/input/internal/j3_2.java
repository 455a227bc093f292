package androidx.compose.foundation.text.input.internal;

import config.ConfigErrorHandler;
import config.ConfigMappingStream;
import config.ConfigStore;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

import streams.FallbackStream;

public final class j3_2 implements Function0 {

    // Selects which branch invoke runs.
    public final int b;

    public final Object c;

    public j3_2(Object target, int kind) {
        super();
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            default:
                ConfigStore store = (ConfigStore) this.c;
                // Reads the "config" preference, with an empty string as its default, through the
                // store's dispatcher and mapping, then wraps the stream with an error handler.
                return new FallbackStream(new ConfigMappingStream(FlowKt.flowOn(store.preferences.getString("config", "").asStream(), store.dispatcher), store), new ConfigErrorHandler(3, null));
        }
    }
}
