/*
 * Acts as both a task success listener and a player event listener around one stored target, whose
 * required type depends on which callback fires.
 */
package app.bridge;

import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.F1;

import io.bidmachine.media3.exoplayer.d;

import listeners.ListenerGroup;
import playback.PlaybackEvents;

public final class FirebaseTaskForwarder implements OnSuccessListener, ListenerGroup.EventListener {
    public final Object target;

    public FirebaseTaskForwarder(Object obj) {
        this.target = obj;
    }

    /**
     * This path needs the target to be a d.a_2; it hands the enclosing object's P field to the
     * given sink.
     */
    @Override // listeners.ListenerGroup.EventListener
    public final void invoke(Object obj) {
        ((PlaybackEvents.PlayerEventSink) obj).deliver(((d.a_2) this.target).this$0.P);
    }

    /**
     * This path needs the target to be a TaskResultTarget and passes the task result unchanged to
     * F1.a.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        F1.a((TaskResultTarget) this.target, obj);
    }
}
