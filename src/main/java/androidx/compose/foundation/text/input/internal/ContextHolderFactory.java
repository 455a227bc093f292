package androidx.compose.foundation.text.input.internal;

import android.content.Context;

import bannersize.ContextHolder;

import kotlin.jvm.functions.Function0;

public final class ContextHolderFactory implements Function0 {

    // Selects which branch invoke runs.
    public final int kind;

    public final Object target;

    public ContextHolderFactory(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Wraps target, as a Context, in a new ContextHolder on every call.
        switch (this.kind) {
            default:
                return new ContextHolder((Context) this.target);
        }
    }
}
