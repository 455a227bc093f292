/*
 * Runs one of three deferred calls chosen by type, each taking a target and an argument: 0
 * forwards player info to VideoPlayerHelper.handlePlayerInfo, 1 passes the error argument to the
 * target's a method, and any other value completes a TaskCompletionSource with the result of the
 * FirebaseMessaging target's a method.
 */
package com.smaato.sdk.ng.vpaid;

import com.adsurge.adn.ads.AdSurgeAdError;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public TaskRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int currentType = this.type;
        Object argument = this.second;
        Object target = this.first;
        switch (currentType) {
            case 0:
                VideoPlayerHelper.handlePlayerInfo((VideoPlayerHelper) target, (PlayerInfo) argument);
                return;
            case 1:
                ((com.adsurge.adn.z0.b_2) target).a((AdSurgeAdError) argument);
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                com.google.firebase.messaging.a_2 staticRef = FirebaseMessaging.l;
                // getClass throws NullPointerException for a null target here, before the try, so
                // that failure leaves run instead of being set on the task.
                firebaseMessaging.getClass();
                // Any exception from the call is caught and set on the task, so whoever waits on
                // its Task receives it as the task's failure.
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }

        }
    }
}
