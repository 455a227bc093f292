/*
 * Two-argument p function. With classId 0 it forwards to MovableContentKt.p. With any other
 * classId it works as one fold step over context elements. Each element is compared with the
 * element under the same key in the collector's t_2 context, and the running count of matches is
 * returned. For the job key it requires the emitting job to be the collecting job or a v_2
 * descendant of it, and otherwise throws.
 */
package androidx.compose.runtime;

import f50.p;

import q50.d2_2;
import q50.r;
import q50.x1_2;

import u50.a0_2;

import v40.i;

import v50.v_2;

public final class FlowCollectorGuard implements p {
    public final int classId;
    public final Object target;

    public FlowCollectorGuard(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return MovableContentKt.p((MovableContent) this.target, (Composer) obj, (Integer) obj2);
            default:
                a0_2 collector = (a0_2) this.target;
                // obj is the running count and obj2 the element currently being folded. event2 is
                // the collector's own element for the same key, possibly null.
                int count = ((Integer) obj).intValue();
                i.a_2 event = (i.a_2) obj2;
                i.b_2 key = event.getKey();
                i.a_2 event2 = collector.t_2.get(key);
                // For the x1_2.a_2.b key, exact identity is not required. Instead the emitting
                // job's v_2 ancestors are searched for the collecting job.
                if (key == x1_2.a_2.b) {
                    x1_2 collectionJob = (x1_2) event2;
                    x1_2 emissionJob = (x1_2) event;
                    // Walk up the parents of the emitting job until the collecting job or a non-scope job is reached
                    while (true) {
                        if (emissionJob != null) {
                            if (emissionJob == collectionJob || !(emissionJob instanceof v_2)) {
                                break;
                            }
                            v_2 scopeCoroutine = (v_2) emissionJob;
                            r parentHandle = (r) d2_2.c.get(scopeCoroutine);
                            // Steps to the parent through the handle stored in d2_2.c. A missing
                            // handle ends the walk at null.
                            emissionJob = parentHandle == null ? null : parentHandle.getParent();
                        } else {
                            emissionJob = null;
                            break;
                        }
                    }
                    // The walk stops at the collecting job, at a job that is not v_2, or at null.
                    // Anything other than the collecting job throws IllegalStateException. When
                    // collectionJob is null, the walk must therefore reach null.
                    if (emissionJob != collectionJob) {
                        StringBuilder append = new StringBuilder().append("Flow invariant is violated:\n\t\t").append("Emission from another coroutine is detected.\n\t\t").append("Child of ").append(emissionJob).append(", expected child of ").append(collectionJob).append(".\n\t\t");
                        throw new IllegalStateException(append.append("FlowCollector is not thread-safe and concurrent emissions are prohibited.").append("\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString().toString());
                    }
                    // A present collecting job adds one, so count 2 gives 3. When collectionJob is
                    // null, count stays 2.
                    int result = count + (collectionJob != null ? 1 : 0);
                    return result;
                }
                // For other keys, any mismatched element returns Integer.MIN_VALUE. A matching one
                // adds one, so count 4 becomes 5.
                if (event != event2) {
                    return Integer.MIN_VALUE;
                }
                return Integer.valueOf(count + 1);
        }
    }
}
