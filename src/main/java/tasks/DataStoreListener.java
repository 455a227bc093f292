/*
 * A pair of objects that serves two roles. As a data-store listener, it passes each changed key to
 * n9_2.a along with first and second. As an i, it launches a coroutine for the emitter and
 * attaches the job to that emitter.
 */
package tasks;

import com.ogury.ad.internal.n9_2;
import com.ogury.ad.internal.ne_2;
import com.ogury.core.internal.datastore.datastore.OnDataStoreChangeListener;

import e40.d;

import q50.c1_2;
import q50.h_2;
import q50.m0_2;
import q50.q1;
import q50.r2_2;

import s30.i;

import x30.a_2;

import x50.f_2;
import x50.k;

public final class DataStoreListener implements OnDataStoreChangeListener, i {
    /**
     * Cast to a different type in each role: a v40.i context in a, and an n9_2 in
     * onDataStoreChanged.
     */
    public final Object first;
    public final Object second;

    public DataStoreListener(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void a(d.a_2 emitter) {
        // The coroutine runs on c1_2.b combined with the first context, with ATOMIC start. Its job
        // is wrapped and passed to x30.c_2.f together with the emitter.
        v40.i context = c1_2.b.plus((v40.i) this.first);
        m0_2 start = m0_2.ATOMIC;
        k block = new k((t50.i) this.second, emitter, null);
        r2_2 job = h_2.b(q1.b, context, start, block);
        f_2 handle = new f_2(job);
        x30.c_2.f(emitter, new a_2(handle));
    }

    @Override
    public void onDataStoreChanged(String str) {
        n9_2.a((n9_2) this.first, (ne_2) this.second, str);
    }
}
