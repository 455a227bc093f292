/*
 * Runnable whose kind picks the work: kind 0 calls execute on the held PendingJob, and any other
 * kind passes the held object to Ha.c. The target's type must match the kind, or run throws
 * ClassCastException.
 */
package app.tasks;

import com.adsurge.adn.jobs.PendingJob;
import com.inmobi.media.Ha;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((PendingJob) target).execute();
                break;
            default:
                Ha.c((Ha) target);
        }
    }
}
