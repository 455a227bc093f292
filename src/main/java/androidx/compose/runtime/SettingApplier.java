/*
 * One-argument l function that applies its argument to a stored target. classId 0 targets a
 * SnapshotMutableStateImpl, and any other value targets a Density used for font variation
 * settings.
 */
package androidx.compose.runtime;

import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt;
import androidx.compose.ui.unit.Density;

public final class SettingApplier implements f50.l {
    public final int classId;
    public final Object target;

    public SettingApplier(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the first branch accepts an argument of any type. The other branch casts it to
        // FontVariation.Setting and throws ClassCastException on anything else.
        switch (this.classId) {
            case 0:
                return SnapshotMutableStateImpl.a((SnapshotMutableStateImpl) this.target, obj);
            default:
                return PlatformFontVariationSettings_androidKt.a((Density) this.target, (FontVariation.Setting) obj);
        }
    }
}
