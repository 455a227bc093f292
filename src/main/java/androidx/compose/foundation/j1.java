/*
 * Consumer that only null-checks its argument, plus static helpers that copy ad identifiers into a
 * reporting event and combine a hash.
 */
package androidx.compose.foundation;

import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.models.Ad;

import sx.o;

import xx.b_2;

public final class j1 implements o.a_2 {
    @Override
    public final void invoke(Object obj) {
        // null check on the argument
        ((b_2) obj).getClass();
    }

    /**
     * Copies the ad's session id into the impression id, then copies the campaign and config ids
     * unchanged.
     */
    public static void b(Ad ad2, ReportingEvent reportingEvent) {
        reportingEvent.setImpId(ad2.getSessionId());
        reportingEvent.setCampaignId(ad2.getCampaignId());
        reportingEvent.setConfigId(ad2.getConfigId());
    }

    /**
     * Integer.hashCode(i) is i itself, so this is (i + intValue) * i2; for example, a(3, 10, 31) =
     * 13 * 31 = 403.
     */
    public static int a(int i, int intValue, int i2) {
        return (Integer.hashCode(i) + intValue) * i2;
    }
}
