/*
 * When run, passes the stored function to zi_2.a. The constructor accepts only a bh_2.
 */
package tasks;

import com.ogury.ad.internal.bh_2;
import com.ogury.ad.internal.zi_2;

import f50.NullaryFunction;

public final class BindRunnable implements Runnable {
    public final NullaryFunction function;

    public BindRunnable(bh_2 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        zi_2.a(this.function);
    }
}
