/*
 * Runs a deferred action chosen by taskType, using two untyped arguments.
 */
package ads.admanager;

import com.google.android.gms.ads.AdValue;

/**
 * Posted by a rewarded ad's paid listener (type 0) to report the paid event.
 */
public final class RewardedPaidEventTask implements Runnable {

    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;

    public RewardedPaidEventTask(int taskType, Object firstArg, Object secondArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        // Only type 0 is handled, and for it firstArg must be a RewardedPaidListener and secondArg
        // an AdValue, or the casts throw; any other type makes run do nothing.
        switch (taskType) {
            case 0:
                RewardedAd.RewardedPaidListener listener = (RewardedAd.RewardedPaidListener) firstArg;
                AdValue value = (AdValue) secondArg;
                listener.rewarded.notifyPaid(AdUtils.toEstimatedPrice(value));
                break;
        }
    }
}
