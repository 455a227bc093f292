/*
 * Function that casts its argument to Track and returns Mp4Extractor.a of it.
 */
package androidx.media3.extractor.mp4;

import functional.ObjectFunction;

public final class e_2 implements ObjectFunction {
    @Override
    public final Object apply(Object track) {
        return Mp4Extractor.a((Track) track);
    }
}
