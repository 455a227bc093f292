/*
 * Function that passes a CuesWithTiming to CuesWithTimingSubtitle.a and returns the result.
 */
package androidx.media3.extractor.text;

import functional.ObjectFunction;

public final class b_2 implements ObjectFunction {
    @Override
    public final Object apply(Object cuesWithTiming) {
        return CuesWithTimingSubtitle.a((CuesWithTiming) cuesWithTiming);
    }
}
