/*
 * Creates a new Repository on each invoke, backed by the DataSource value held by the AppContainer
 * in target.
 */
package androidx.compose.foundation.text.input.internal;

import container.AppContainer;

import data.Repository;

import kotlin.jvm.functions.Function0;

import source.DataSource;

public final class RepositoryFactory implements Function0 {

    // Selects which branch invoke runs.
    public final int kind;

    public final Object target;

    public RepositoryFactory(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any kind takes the default branch, so target must be an AppContainer whose dataSource
        // value is a DataSource, or a cast throws.
        switch (this.kind) {
            default:
                return new Repository((DataSource) ((AppContainer) this.target).dataSource.getValue());
        }
    }
}
