/*
 * Captures an int, a flag, a long and a second flag at construction. On invoke it passes them,
 * together with the SurfaceView argument, to AndroidExternalSurface_androidKt.g.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import f50.l;

public final class f_2 implements l {
    public final int d;
    public final boolean c;
    public final long b;
    public final boolean e;

    /**
     * The constructor takes (int, boolean, long, boolean), but invoke passes (long, boolean, int,
     * boolean), so keep both orders matched when changing either.
     */
    public f_2(int intValue, boolean flag, long longValue, boolean boolValue) {
        this.b = longValue;
        this.c = flag;
        this.d = intValue;
        this.e = boolValue;
    }

    @Override
    public final Object invoke(Object o) {
        boolean booleanValue = this.e;
        SurfaceView surfaceView = (SurfaceView) o;
        return AndroidExternalSurface_androidKt.g(b, c, d, booleanValue, surfaceView);
    }
}
