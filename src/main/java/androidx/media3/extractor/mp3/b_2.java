/*
 * Pairs an ID3 frame predicate that delegates to Mp3Extractor.b with a creator that rebuilds
 * PlaybackParameters from a Bundle, and adds a static logging helper.
 */
package androidx.media3.extractor.mp3;

import android.os.Bundle;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackParameters;
import com.ironsource.mediationsdk.logger.IronLog;

public final class b_2 implements Id3Decoder.FramePredicate, Bundleable.Creator {
    /**
     * Appends suffix to builder in place and then logs the whole builder, so repeated calls on one
     * builder log longer and longer text.
     */
    public static void appendAndLog(StringBuilder builder, String suffix, IronLog logger) {
        builder.append(suffix);
        logger.verbose(builder.toString());
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return PlaybackParameters.a(bundle);
    }
}
