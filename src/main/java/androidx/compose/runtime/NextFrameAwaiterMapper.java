/*
 * One-argument l function that casts its argument to NextFrameEndAwaiter and passes it to
 * NextFrameEndCallbackQueue.b.
 */
package androidx.compose.runtime;

public final class NextFrameAwaiterMapper implements f50.l {
    @Override
    public final Object invoke(Object obj) {
        return NextFrameEndCallbackQueue.b((NextFrameEndCallbackQueue.NextFrameEndAwaiter) obj);
    }
}
