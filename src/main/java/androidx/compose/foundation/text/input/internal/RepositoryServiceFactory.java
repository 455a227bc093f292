package androidx.compose.foundation.text.input.internal;

import container.AppContainer;

import data.Repository;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import service.RepositoryService;

public final class RepositoryServiceFactory implements Function0 {

    // Selects which branch invoke runs.
    public final int kind;

    public final Object target;

    public RepositoryServiceFactory(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                // Each call builds a new RepositoryService over a one-element list holding the
                // container's repository.
                return new RepositoryService(CollectionsKt.listOf((Repository) ((AppContainer) this.target).repository.getValue()));
        }
    }
}
