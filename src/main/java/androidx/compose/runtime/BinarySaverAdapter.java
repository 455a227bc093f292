/*
 * Two-argument p function that selects one of two static helpers by classId and casts both
 * arguments to what that helper accepts.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.Savers_androidKt;

import f50.p;

public final class BinarySaverAdapter implements p {
    public final int classId;

    public BinarySaverAdapter(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only classId 0 reaches the Composer/Integer helper. Any other value takes the saver
        // branch and needs a SaverScope and a PlatformParagraphStyle.
        switch (this.classId) {
            case 0:
                return ComposableSingletons$RecomposerKt.a((Composer) obj, (Integer) obj2);
            default:
                return Savers_androidKt.d((SaverScope) obj, (PlatformParagraphStyle) obj2);
        }
    }
}
