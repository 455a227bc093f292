/*
 * A Runnable holding a kind and two arguments. Kind 0 passes an Adjust configuration to
 * ActivityHandler.g, and any other kind passes bidding signals to BiddingBaseManager.a, with the
 * manager first.
 */
package com.adjust.sdk;

import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public final class x0_2 implements Runnable {

    public final int b;
    public final Object c;

    public final Object d;

    public x0_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object first = this.c;
        Object second = this.d;
        // Every kind except 0 goes to the default branch.
        switch (kind) {
            case 0:
                ActivityHandler.g((ActivityHandler) first, (AdjustConfig) second);
                break;
            default:
                BiddingBaseManager.a((BiddingBaseManager) first, (BiddingSignals) second);
                break;
        }
    }
}
