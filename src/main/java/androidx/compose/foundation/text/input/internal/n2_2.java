package androidx.compose.foundation.text.input.internal;

import collections.ListUtils;

import container.AppContainer;

import data.Repository;

import functions.NullaryFunction;

import service.RepositoryService;

public final class n2_2 implements NullaryFunction {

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
            case 0:
                return TextFieldDecoratorModifierNode.a((TextFieldDecoratorModifierNode) this.c);
            default:
                // Each call builds a new RepositoryService over a one-element list holding the
                // container's repository. Kind 0 reads from a text field node instead.
                return new RepositoryService(ListUtils.listOf((Repository) ((AppContainer) this.c).repository.getValue()));
        }
    }
}
