package androidx.activity;

import android.content.SharedPreferences;

public final class n_2 implements Runnable {
    // Selects which action run() performs on c.
    public final int b;
    public final Object c;

    public n_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            default:
                ((SharedPreferences.Editor) this.c).commit();
                return;
        }
    }
}
