/*
 * Runs a deferred finish step picked by type: 0 treats the target as a VastCountdownTimer, resets
 * its ad controller's progress display and reports the end of progress; any other type passes the
 * target to BannerAdLoader.b.
 */
package com.smaato.sdk.ng.vpaid;

import com.ironsource.Bb;
import com.smaato.sdk.ng.vpaid.vast.ViewControllerVast;
import com.unity3d.ironsourceads.banner.BannerAdLoader;

public final class FinishRunnable implements Runnable {
    public final int type;
    public final Object target;

    public FinishRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                VastCountdownTimer t = (VastCountdownTimer) this.target;
                VastAdController controller = t.controller;
                ViewControllerVast viewController = controller.viewController;
                // The view may be gone by run time; the controller is still told progress finished
                // either way.
                if (viewController != null) {
                    viewController.resetProgress();
                }
                VastAdController.onProgressFinished(controller);
                break;

            default:
                BannerAdLoader.b((Bb) this.target);
        }
    }
}
