/*
 * Runnable that delays one static call on its target: action 0 passes a Context to
 * ProfileInstallerInitializer.a, action 1 calls n4_2.j, and any other action calls SearchBar.a.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.applovin.impl.n4_2;
import com.google.android.material.search.SearchBar;

// Shared runnable; the action selects which target type and call to run.
public final class f_2 implements Runnable {
    public final int action;
    public final Object target;

    public f_2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ProfileInstallerInitializer.a((Context) target);
                return;
            case 1:
                n4_2.j((n4_2) target);
                return;
            // Every action other than 0 or 1 comes here, and the target is cast to SearchBar only
            // at run time.
            default:
                SearchBar.a((SearchBar) target);
                return;
        }
    }
}
