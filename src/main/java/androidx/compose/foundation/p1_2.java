/*
 * Zero-argument callback with no captured target. Kind 0 returns
 * OverscrollConfiguration_androidKt.a(), and any other kind returns WindowAreaController.a().
 */
package androidx.compose.foundation;

public final class p1_2 implements f50.a_2 {
    // Selects the call made by invoke()
    public final int b;

    public p1_2(int kind) {
        this.b = kind;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0:
                return OverscrollConfiguration_androidKt.a();
            default:
                return androidx.window.area.WindowAreaController.a();
        }
    }
}
