/*
 * Runs one of two deferred calls chosen by type, casting first and second to that call's argument
 * types: 0 goes to IntegrationController.handleIntegrationType, and every other value goes to
 * a2_2.a.
 */
package com.smaato.sdk.ng.vpaid;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.a2_2;
import com.smaato.sdk.ng.models.IntegrationType;

public final class DispatchRunnable implements Runnable {
    public final Object second;
    public final Object first;
    public final int type;

    public DispatchRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                IntegrationController.handleIntegrationType((IntegrationController) this.first, (IntegrationType) this.second);
                break;
            // A wrong object type fails with ClassCastException only when run, not when
            // constructed.
            default:
                a2_2.a((a2_2) this.first, (AdMetaInfo) this.second);
        }
    }
}
