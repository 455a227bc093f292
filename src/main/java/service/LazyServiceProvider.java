package service;

import functions.NullaryFunction;

import locator.ServiceLocator;

public final class LazyServiceProvider implements NullaryFunction {
    @Override
    public final Object invoke() {
        // Looks up the provider on every call; the result is never cached here.
        return ServiceLocator.PROVIDER.get();
    }
}
