/*
 * One-argument l function selected by classId. Case 0 forwards to ComposerImpl.e, and any other
 * value reacts to an engine job ending by closing the target t2_2 job.
 */
package androidx.compose.runtime;

import q40.i0_2;

import q50.a2_2;
import q50.t2_2;
import q50.z1_2;

public final class EngineJobCanceller implements f50.l {
    public final int classId;
    public final Object target;

    public EngineJobCanceller(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return ComposerImpl.e(this.target, obj);
            default:
                z1_2 job = (t2_2) this.target;
                Throwable th = (Throwable) obj;
                b70.b_2 logger = x20.l0.a;
                // A non-null throwable means the engine job failed, so it is logged and the target
                // is cancelled with that throwable as cause. Null means normal completion, so the
                // target is completed instead.
                if (th != null) {
                    StringBuilder append = new StringBuilder().append("Cancelling request because engine Job failed with error: ");
                    logger.h(append.append(th).toString());
                    a2_2.b(job, "Engine failed", th);
                } else {
                    logger.h("Cancelling request because engine Job completed");
                    job.complete();
                }
                // Both outcomes return i0_2.a.
                return i0_2.a;
        }
    }
}
