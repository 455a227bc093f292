package androidx.compose.foundation.text.input.internal;

import container.AppContainer;

import data.Repository;

import kotlin.jvm.functions.Function0;

import source.DataSource;

public final class m2_2 implements Function0 {

    // Selects which branch invoke runs.
    public final int b;

    public final Object c;

    public m2_2(Object target, int kind) {
        super();
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            default:
                // Each call builds a new Repository. The data source is read from the container
                // when invoke runs, not at construction.
                return new Repository((DataSource) ((AppContainer) this.c).dataSource.getValue());
        }
    }
}
