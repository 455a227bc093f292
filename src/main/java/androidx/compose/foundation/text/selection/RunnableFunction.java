package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Zero-argument callback over one owner.
 */
public final class RunnableFunction implements Function0 {
    public final int kind;
    public final Object owner;

    public RunnableFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any nonzero kind runs the owner as a Runnable and returns Unit.INSTANCE, not
            // anything from run.
            default:
                ((Runnable) this.owner).run();
                return Unit.INSTANCE;
        }
    }
}
