/*
 * Supplies a stream built from the ConfigStore held in target. The stored "config" preference
 * string, with an empty default, is read as a stream and moved to the store's dispatcher via
 * flowOn. It is then mapped through ConfigMappingStream and wrapped in a FallbackStream with a
 * ConfigErrorHandler.
 */
package androidx.compose.foundation.text.input.internal;

import config.ConfigErrorHandler;
import config.ConfigMappingStream;
import config.ConfigStore;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

import streams.FallbackStream;

public final class ConfigStreamSupplier implements Function0 {

    // Selects which branch invoke runs.
    public final int kind;

    public final Object target;

    public ConfigStreamSupplier(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every kind reaches the default branch, so target must be a ConfigStore or the cast
        // throws.
        switch (this.kind) {
            default:
                ConfigStore store = (ConfigStore) this.target;
                return new FallbackStream(new ConfigMappingStream(FlowKt.flowOn(store.preferences.getString("config", "").asStream(), store.dispatcher), store), new ConfigErrorHandler(3, null));
        }
    }
}
