/*
 * Function that maps a Cue to the bundle returned by its toSerializableBundle.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.text.Cue;

import functional.ObjectFunction;

public final class a_2 implements ObjectFunction {
    @Override
    public final Object apply(Object cue) {
        return ((Cue) cue).toSerializableBundle();
    }
}
