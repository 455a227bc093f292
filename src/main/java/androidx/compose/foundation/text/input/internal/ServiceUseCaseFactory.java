/*
 * Supplier that builds a ServiceUseCase around the RepositoryService of a captured AppContainer.
 * It reads that service from the container each time it is invoked.
 */
package androidx.compose.foundation.text.input.internal;

import container.AppContainer;

import kotlin.jvm.functions.Function0;

import service.RepositoryService;

import usecase.ServiceUseCase;

public final class ServiceUseCaseFactory implements Function0 {

    // Selects which branch invoke runs.
    public final int kind;

    /**
     * Must be an AppContainer by the time invoke runs, because the cast happens there and not in
     * the constructor.
     */
    public final Object target;

    public ServiceUseCaseFactory(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                // A new ServiceUseCase is built on every call.
                return new ServiceUseCase((RepositoryService) ((AppContainer) this.target).repositoryService.getValue());
        }
    }
}
