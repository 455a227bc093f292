/*
 * Runnable that delays one static call on its target: action 0 passes a Context to
 * ProfileInstallerInitializer.b, and any other action passes the target to n4_2.t.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.applovin.impl.n4_2;

// Shared runnable; the action selects which target type and call to run.
public final class e_2 implements Runnable {
    public final int action;
    public final Object target;

    public e_2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ProfileInstallerInitializer.b((Context) target);
                return;
            // Every non-zero action comes here, negatives included, and the target must then be an
            // n4_2 or the cast throws.
            default:
                n4_2.t((n4_2) target);
                return;
        }
    }
}
