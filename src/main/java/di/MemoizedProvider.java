/*
 * Wraps a ScopedProvider so that the first successful get is cached and every later call returns
 * that result. Wrapping a provider that is already a MemoizedProvider returns it unchanged.
 */
package di;

public final class MemoizedProvider<T> implements Provider<T> {
    /**
     * Marks that no value has been cached yet. It is compared by identity, so a cached null still
     * counts as cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedProvider<T> factory;
    public volatile Object value;

    public static Provider wrap(ScopedProvider scopedProvider) {
        if ((Object) scopedProvider instanceof MemoizedProvider) {
            return scopedProvider;
        }

        MemoizedProvider provider = new MemoizedProvider();
        provider.value = UNINITIALIZED;
        provider.factory = scopedProvider;
        return provider;
    }

    @Override
    public T get() {
        Object obj = this.value;
        // Double-checked locking: the factory is called once and then released.
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                obj = this.value;
                if (obj == UNINITIALIZED) {
                    obj = this.factory.get();
                    // A second read detects a cycle that called this get again and stored a
                    // different object.
                    Object obj2 = this.value;
                    if (obj2 != UNINITIALIZED && obj2 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.value = obj;
                    // The factory is cleared only after a successful result, so a factory that
                    // throws can be tried again.
                    this.factory = null;
                }
            }
        }
        return (T) obj;
    }
}
