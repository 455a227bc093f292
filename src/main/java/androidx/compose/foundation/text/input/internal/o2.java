package androidx.compose.foundation.text.input.internal;

import container.AppContainer;

import kotlin.jvm.functions.Function0;

import service.RepositoryService;

import usecase.ServiceUseCase;

public final class o2 implements Function0 {

    // Selects which branch invoke runs.
    public final int b;

    public final Object c;

    public o2(Object target, int kind) {
        super();
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            default:
                // A new ServiceUseCase is built on every call.
                return new ServiceUseCase((RepositoryService) ((AppContainer) this.c).repositoryService.getValue());
        }
    }
}
