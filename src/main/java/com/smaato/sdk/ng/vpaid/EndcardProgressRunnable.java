package com.smaato.sdk.ng.vpaid;

import com.smaato.sdk.ng.vpaid.vast.ViewControllerVast;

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
        ViewControllerVast viewController = controller.adController.viewController;
        // The view controller may be gone by the time this runs. The elapsed value is narrowed to
        // int, so values beyond int range wrap.
        if (viewController != null) {
            viewController.setProgress((int) elapsed, duration);
        }
    }
}
