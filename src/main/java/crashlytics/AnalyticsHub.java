/*
 * Holds the analytics API and the log sink, each starting as a default implementation, plus a list
 * of pending events guarded by the hub's own lock. The constructor also subscribes to the deferred
 * AnalyticsBridge provider with a d3 built around this hub.
 */
package crashlytics;

import androidx.annotation.GuardedBy;

import com.google.android.exoplayer2.d3;

import java.util.ArrayList;

import analytics.AnalyticsApi;
import analytics.DefaultAnalyticsApi;

import components.LazyOptionalProvider;

import deferred.DeferredProvider;

import logging.DefaultLogSink;
import logging.LogSink;

import measurement.AnalyticsBridge;

public final class AnalyticsHub {

    /**
     * Volatile, so a replacement written on one thread is seen by readers on others without
     * locking.
     */
    public volatile AnalyticsApi analyticsApi;
    public volatile LogSink logSink;
    @GuardedBy("this")
    public final ArrayList pendingEvents;

    public AnalyticsHub(DeferredProvider<AnalyticsBridge> provider) {
        DefaultLogSink defaultLogSink = new DefaultLogSink();
        DefaultAnalyticsApi defaultAnalyticsApi = new DefaultAnalyticsApi();
        this.logSink = defaultLogSink;
        this.pendingEvents = new ArrayList<>();
        this.analyticsApi = defaultAnalyticsApi;
        ((LazyOptionalProvider) provider).subscribe(new d3(this));
    }
}
