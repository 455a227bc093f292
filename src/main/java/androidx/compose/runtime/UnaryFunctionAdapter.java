/*
 * One-argument l function that pairs a stored target with its argument. By classId it either
 * updates a SnapshotMutableFloatStateImpl or resolves a typeface request through a
 * FontFamilyResolverImpl.
 */
package androidx.compose.runtime;

import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;

public final class UnaryFunctionAdapter implements f50.l {
    public final int classId;
    public final Object target;

    public UnaryFunctionAdapter(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // classId 0 requires a Float argument and any other value requires a TypefaceRequest. The
        // target must match the branch's cast.
        switch (this.classId) {
            case 0:
                return SnapshotMutableFloatStateImpl.a((SnapshotMutableFloatStateImpl) this.target, (Float) obj);
            default:
                return FontFamilyResolverImpl.b((FontFamilyResolverImpl) this.target, (TypefaceRequest) obj);
        }
    }
}
