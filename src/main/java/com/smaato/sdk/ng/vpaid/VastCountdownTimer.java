/*
 * Counts down an ad's playback and keeps its VastAdController in step: each tick posts a progress
 * update carrying the time remaining, stores the played position, posts a one-time progress-start
 * notice and calls onProgressTick; finishing posts the reset-and-finish step.
 */
package com.smaato.sdk.ng.vpaid;

import com.smaato.sdk.ng.vpaid.helpers.TimerWithPause;

public final class VastCountdownTimer extends TimerWithPause {

    public final VastAdController controller;
    public final int totalDuration;

    public VastCountdownTimer(VastAdController controller, long total, int totalDuration) {
        super(total, 10L);

        this.controller = controller;
        this.totalDuration = totalDuration;
    }

    @Override
    public void onFinish() {

        controller.post(new FinishRunnable(this, 0));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        controller.post(new ProgressUpdateRunnable(this, millisUntilFinished, totalDuration));

        // Position is derived from the remaining time, for example totalDuration 30000 with 12000
        // left gives 18000.
        controller.currentPosition = totalDuration - (int) millisUntilFinished;

        // Posted once, on the first tick
        if (!controller.progressStartPosted && !controller.progressStartSkipped) {
            controller.post(new ProgressStartedRunnable(controller));
            controller.progressStartPosted = true;
        }

        VastAdController.onProgressTick(controller);
    }
}
