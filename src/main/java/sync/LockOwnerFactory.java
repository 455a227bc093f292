/*
 * Three-argument callback that returns an UnlockOnCancel tying this factory's mutex to the owner
 * passed as the second argument; the first argument must be a Selection.
 */
package sync;

import functions.TernaryFunction;

import select.Selection;

public final class LockOwnerFactory implements TernaryFunction {
    public final Mutex mutex;

    public LockOwnerFactory(Mutex mutex) {
        this.mutex = mutex;
    }

    @Override
    public final Object invoke(Object select, Object owner, Object unused) {
        Selection selection = (Selection) select;
        return new UnlockOnCancel(this.mutex, owner);
    }
}
