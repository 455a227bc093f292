/*
 * When run, its only effect is the static call v6_2.a().
 */
package tasks;

import com.ogury.ad.internal.v6_2;

public final class InitRunnable implements Runnable {
    @Override
    public final void run() {
        v6_2.a();
    }
}
