package androidx.compose.foundation.text.input.internal;

import container.AppContainer;

import data.Repository;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import service.RepositoryService;

public final class n2_2 implements Function0 {

    // Selects which branch invoke runs.
    public final int b;

    public final Object c;

    public n2_2(Object target, int kind) {
        super();
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            default:
                // Each call builds a new RepositoryService over a one-element list holding the
                // container's repository.
                return new RepositoryService(CollectionsKt.listOf((Repository) ((AppContainer) this.c).repository.getValue()));
        }
    }
}
