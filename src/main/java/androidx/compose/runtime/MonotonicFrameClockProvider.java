/*
 * Zero-argument a_2 function returning ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a().
 */
package androidx.compose.runtime;

public final class MonotonicFrameClockProvider implements f50.a_2 {
    @Override
    public final Object invoke() {
        return ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a();
    }
}
