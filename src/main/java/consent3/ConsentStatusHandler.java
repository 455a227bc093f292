/*
 * Reacts to a resolved region by storing whether it is the EU in the GDPR settings, then
 * refreshing the consent manager.
 */
package consent3;

import kotlin.jvm.functions.Function1;

import gdpr.GdprConsentManager;

import geo.Region;

import kotlin.Unit;

public final class ConsentStatusHandler implements Function1 {

    public final GdprConsentManager manager;

    public ConsentStatusHandler(GdprConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object region) {
        // Stored as an int flag, 1 for Region.EU and 0 for any other region; the cast throws if
        // the argument is not a Region.
        int euRegion = (Region) region == Region.EU ? 1 : 0;
        this.manager.getSettings().euRegion().set(euRegion);
        this.manager.refresh();
        return Unit.INSTANCE;
    }
}
