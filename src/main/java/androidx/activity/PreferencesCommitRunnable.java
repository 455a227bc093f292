/*
 * Runnable that commits a captured SharedPreferences editor, writing its pending changes
 * synchronously on whichever thread runs it.
 */
package androidx.activity;

import android.content.SharedPreferences;

public final class PreferencesCommitRunnable implements Runnable {
    // Selects which action run() performs on target.
    public final int kind;
    public final Object target;

    public PreferencesCommitRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Every kind value takes this branch, and the boolean that commit returns is dropped.
            default:
                ((SharedPreferences.Editor) this.target).commit();
                return;
        }
    }
}
