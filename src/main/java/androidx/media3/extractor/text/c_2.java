/*
 * Wraps one owner object for two callbacks: as a Consumer it passes cues with the owner to
 * SubtitleExtractor.a, and as a listener event it passes the owner and listener to
 * SimpleBasePlayer.p.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.util.Consumer;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class c_2 implements Consumer, ListenerSet.Event {
    /**
     * Cast to SubtitleExtractor in accept but to SimpleBasePlayer.State in invoke, so each
     * instance can serve only one of the two methods.
     */
    public final Object owner;

    public c_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object cues) {
        SubtitleExtractor.a((SubtitleExtractor) owner, (CuesWithTiming) cues);
    }

    @Override
    public void invoke(Object listener) {
        SimpleBasePlayer.p((SimpleBasePlayer.State) owner, (Player.Listener) listener);
    }
}
