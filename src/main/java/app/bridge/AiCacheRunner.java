/*
 * Runnable with no state that calls ai_2.c on every run.
 */
package app.bridge;

import com.inmobi.media.ai_2;

public final class AiCacheRunner implements Runnable {

    @Override
    public final void run() {
        ai_2.c();
    }
}
