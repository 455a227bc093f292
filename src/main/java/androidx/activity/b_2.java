/*
 * Runnable that, depending on b, hands c to a static helper on either ComponentActivity or
 * AndroidComposeView.
 */
package androidx.activity;

import android.view.KeyEvent;

import androidx.compose.ui.platform.AndroidComposeView;

public final class b_2 implements Runnable {
    // Selects which action run() performs on c.
    public final int b;
    public final KeyEvent.Callback c;

    public b_2(KeyEvent.Callback callback, int i) {
        this.b = i;
        this.c = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                ComponentActivity.c((ComponentActivity) this.c);
                return;
            // Any b other than 0 casts c to AndroidComposeView, so c must match b.
            default:
                AndroidComposeView.b((AndroidComposeView) this.c);
                return;
        }
    }
}
