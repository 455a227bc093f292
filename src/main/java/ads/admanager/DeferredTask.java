package ads.admanager;

import android.view.View;

import com.google.android.gms.ads.AdValue;

import display.AdViewHolder;

/**
 * One Runnable serves two deferred actions chosen by taskType. What the two arguments must be
 * depends on that type.
 */
public final class DeferredTask implements Runnable {

    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;

    public DeferredTask(int taskType, Object firstArg, Object secondArg) {
        this.taskType = taskType;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        switch (taskType) {
            // For type 0, firstArg is a RewardedPaidListener and secondArg the AdValue to report
            // as paid.
            case 0:
                RewardedAd.RewardedPaidListener listener = (RewardedAd.RewardedPaidListener) firstArg;
                AdValue value = (AdValue) secondArg;
                listener.rewarded.notifyPaid(AdUtils.toEstimatedPrice(value));
                break;
            // For any other type, firstArg is a View and secondArg the AdViewHolder whose
            // container it is removed from.
            default:
                View adView = (View) firstArg;
                AdViewHolder holder = (AdViewHolder) secondArg;
                if (adView.getParent() != null) {
                    holder.container.removeView(adView);
                }
                break;
        }
    }
}
