package androidx.compose.foundation.text.input.internal;

import android.content.Context;

import bannersize.ContextHolder;

import kotlin.jvm.functions.Function0;

public final class l2 implements Function0 {

    // Selects which branch invoke runs.
    public final int b;

    public final Object c;

    public l2(Object target, int kind) {
        super();
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        // Wraps c, as a Context, in a new ContextHolder on every call.
        switch (this.b) {
            default:
                return new ContextHolder((Context) this.c);
        }
    }
}
