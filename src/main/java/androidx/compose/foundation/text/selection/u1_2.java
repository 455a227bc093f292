package androidx.compose.foundation.text.selection;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import activitytracker.ActivityRecord;
import activitytracker.ActivityTrackerImpl;

import kotlinx.coroutines.Job;

import kotlin.Unit;

/**
 * One-argument callback with two captured values.
 */
public final class u1_2 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public u1_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default:
                ActivityTrackerImpl tracker = (ActivityTrackerImpl) this.first;
                Activity activity = (Activity) this.second;
                boolean isVisible = (Boolean) value;
                // Any postponed job is cancelled and cleared first on every call, whatever the
                // visibility and whether the activity is tracked.
                Job job = tracker.postponeJob;
                if (job != null) {
                    job.cancel(null);
                }
                tracker.postponeJob = null;
                // Activities are looked up by hashCode. An untracked one yields no state, so
                // nothing is posted.
                ActivityRecord record = tracker.activities.get(activity.hashCode());
                Integer num = record != null ? record.state : null;
                // Only two transitions are posted: becoming hidden in state 102 posts 300, and
                // becoming visible in 300 posts 301. Other states are left alone.
                if (!isVisible) {
                    if (num != null && num.intValue() == 102) {
                        tracker.postEvent(activity, 300);
                    }
                } else if (num != null && num.intValue() == 300) {
                    tracker.postEvent(activity, 301);
                }
                return Unit.INSTANCE;
        }
    }
}
