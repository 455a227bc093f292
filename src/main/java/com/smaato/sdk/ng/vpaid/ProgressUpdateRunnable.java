package com.smaato.sdk.ng.vpaid;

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
        // int here.
        target.controller.viewController.setProgress((int) elapsed, duration);
    }
}
