/*
 * Two-argument composable wrapper that captures a BinaryFunction and an int key. It forwards them,
 * together with the Composer and an Integer flags argument, to SelectionContainerKt.j.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;

import functions.BinaryFunction;

public final class k0_2 implements BinaryFunction {
    public final BinaryFunction delegate;
    public final int key;

    public k0_2(int key, BinaryFunction delegate) {
        this.delegate = delegate;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        int flags = (Integer) intObj;
        return SelectionContainerKt.j(delegate, key, composer, flags);
    }
}
