package androidx.compose.foundation.text.input.internal;

import com.inmobi.media.d;

import container.AppContainer;

import functions.NullaryFunction;

import service.RepositoryService;

import usecase.ServiceUseCase;

public final class o2 implements NullaryFunction {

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
        // There are three kinds: 0 expects a text field node, 1 a NullaryFunction passed to d.b,
        // and any other value an AppContainer.
        switch (this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.p((TextFieldDecoratorModifierNode) this.c);
            case 1:
                return d.b((NullaryFunction) this.c);
            default:
                // A new ServiceUseCase is built on every call.
                return new ServiceUseCase((RepositoryService) ((AppContainer) this.c).repositoryService.getValue());
        }
    }
}
