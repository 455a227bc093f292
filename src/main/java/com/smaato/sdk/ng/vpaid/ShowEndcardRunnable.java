/*
 * Deferred step that asks the ad controller's current view to show its end cards, doing nothing
 * when that view is gone by run time.
 */
package com.smaato.sdk.ng.vpaid;

import com.smaato.sdk.ng.vpaid.vast.ViewControllerVast;

public final class ShowEndcardRunnable implements Runnable {
    public final EndcardController controller;

    public ShowEndcardRunnable(EndcardController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        ViewControllerVast viewController = controller.adController.viewController;
        if (viewController != null) {
            viewController.showEndcards();
        }
    }
}
