/*
 * Receives the outcome of one query generation. On failure it stores the message as the shared
 * results' error, and on success it stores the query string under signalKey. Either way it
 * decrements the shared group's counter, which may run its completion task.
 */
package scar.signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import scarcore.ScarCallbackState;
import scarcore.ScarSignalBase;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    /**
     * Both fields are set by ScarSignalProvider.generateQuery before generation starts, since each
     * callback reads them.
     */
    public ScarCallbackState signals;
    public String signalKey;

    public QueryInfoCallback() {
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onFailure(String str) {
        this.signals.results.error = str;
        com.unity3d.scar.adapter.common.a_2 group = this.signals.group;
        // Leave the group; the completion task runs once every pending query has finished.
        synchronized (group) {
            // Any callback that leaves the count at zero or below runs the task while still
            // holding the lock. For example, with a at 2, the first callback only decrements and
            // the second runs it.
            if (--group.a <= 0) {
                ScarSignalBase.CompletionTask task = group.b;
                if (task != null) {
                    task.run();
                }
            }
        }
    }

    @Override // com.google.android.gms.ads.query.QueryInfoGenerationCallback
    public final void onSuccess(QueryInfo queryInfo) {
        this.signals.results.queries.put(this.signalKey, queryInfo.getQuery());
        com.unity3d.scar.adapter.common.a_2 group = this.signals.group;
        synchronized (group) {
            // The same countdown as onFailure, so the group completes whether its queries succeed
            // or fail.
            if (--group.a <= 0) {
                ScarSignalBase.CompletionTask task = group.b;
                if (task != null) {
                    task.run();
                }
            }
        }
    }
}
