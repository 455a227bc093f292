package androidx.compose.foundation.text.input.internal;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class v3_2 implements Function0 {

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
        // c is the function that makes a view model factory, and d what it is made for.
        switch (this.b) {
            default:
                // The cast throws if the handler returns anything other than a
                // ViewModelProvider.Factory.
                return (ViewModelProvider.Factory) ((Function1<Object, Object>) this.c).invoke(this.d);
        }
    }
}
