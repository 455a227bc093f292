package androidx.compose.foundation.text.input.internal;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactorySupplier implements Function0 {

    // Selects which branch invoke runs.
    public final int kind;

    public final Object factoryMaker;

    public final Object owner;

    public ViewModelFactorySupplier(int kind, Object factoryMaker, Object owner) {
        super();
        this.kind = kind;
        this.factoryMaker = factoryMaker;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // factoryMaker is the function that makes a view model factory, and owner what it is made for.
        switch (this.kind) {
            default:
                // The cast throws if the handler returns anything other than a
                // ViewModelProvider.Factory.
                return (ViewModelProvider.Factory) ((Function1<Object, Object>) this.factoryMaker).invoke(this.owner);
        }
    }
}
