/*
 * Returns ServiceLocator.PROVIDER.get() afresh on each call; nothing is cached here.
 */
package service;

import kotlin.jvm.functions.Function0;

import locator.ServiceLocator;

public final class LazyServiceProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ServiceLocator.PROVIDER.get();
    }
}
