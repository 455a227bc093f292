package com.smaato.sdk.ng.vpaid;

import com.smaato.sdk.ng.vpaid.vast.ViewControllerVast;

public final class ProgressUpdateRunnable implements Runnable {
    public final VastCountdownTimer target;
    public final long elapsed;
    public final int duration;

    public ProgressUpdateRunnable(VastCountdownTimer t, long elapsed, int duration) {
        this.target = t;
        this.elapsed = elapsed;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // VastCountdownTimer passes the remaining time, not the elapsed time. It is narrowed to
        // int here. The view controller may be gone by the time this runs.
        ViewControllerVast viewController = target.controller.viewController;
        if (viewController != null) {
            viewController.setProgress((int) elapsed, duration);
        }
    }
}
