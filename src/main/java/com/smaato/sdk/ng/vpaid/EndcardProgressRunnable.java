package com.smaato.sdk.ng.vpaid;

public final class EndcardProgressRunnable implements Runnable {
    public final EndcardController controller;
    public final long elapsed;
    public final int duration;

    public EndcardProgressRunnable(EndcardController controller, long elapsed, int duration) {
        this.controller = controller;
        this.elapsed = elapsed;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // The elapsed value is narrowed to int, so values beyond int range wrap.
        controller.adController.viewController.setProgress((int) elapsed, duration);
    }
}
