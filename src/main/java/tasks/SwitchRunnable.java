/*
 * Chooses one of two static calls by kind. A kind of 0 calls a8_2.a with first as a String and
 * second as an a8_2. Any other value, not just 1, calls c_2.a in the platform package with first
 * and with second as a Consumer.
 */
package tasks;

import androidx.core.util.Consumer;

import com.ogury.ad.internal.a8_2;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    // The kind selects which of the two wrapped calls is run.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                a8_2.a((String) this.first, (a8_2) this.second);
                return;
            default:
                com.vungle.ads.internal.platform.c_2.a((com.vungle.ads.internal.platform.c_2) this.first, (Consumer) this.second);
                return;
        }
    }
}
