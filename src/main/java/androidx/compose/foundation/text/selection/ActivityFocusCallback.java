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
public final class ActivityFocusCallback implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActivityFocusCallback(int kind, Object first, Object second) {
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
                boolean hasFocus = (Boolean) value;
                // Any postponed job is cancelled and cleared first on every call, whatever the
                // focus and whether the activity is tracked.
                Job job = tracker.postponeJob;
                if (job != null) {
                    job.cancel(null);
                }
                tracker.postponeJob = null;
                // Activities are looked up by hashCode. An untracked one yields no state, so
                // nothing is posted.
                ActivityRecord record = tracker.activities.get(activity.hashCode());
                Integer state = record != null ? record.state : null;
                // Only two transitions are posted: losing focus in state 102 posts 300, and
                // regaining it in 300 posts 301. Other states are left alone.
                if (!hasFocus) {
                    if (state != null && state.intValue() == 102) {
                        tracker.postEvent(activity, 300);
                    }
                } else if (state != null && state.intValue() == 300) {
                    tracker.postEvent(activity, 301);
                }
                return Unit.INSTANCE;
        }
    }
}
