/*
 * Zero-argument a_2 function that produces a value from its stored target, with the choice made by
 * classId.
 */
package androidx.compose.runtime;

import com.moloco.sdk.internal.h_2;

import q40.i0_2;
import q40.s_2;

public final class LazyValueProvider implements f50.a_2 {
    public final int classId;
    public final Object target;

    public LazyValueProvider(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ComposerImpl.a((ComposerImpl) this.target);
            // classId 1 reads field a of an h_2 target and returns its j() result.
            case 1:
                return ((h_2) this.target).a.j();
            // Other classIds send a new s_2 wrapping i0_2.a to g0 on the target's d_3 field, then
            // return i0_2.a.
            default:
                ((ef.b_2) this.target).d_3.g0(new s_2<>(i0_2.a));
                return i0_2.a;
        }
    }
}
