/*
 * Holds process-wide kill switches in static concurrent sets, so any thread may query or toggle
 * them without locking. The network switch and the per-type switch are independent:
 * isAdTypeDisabled does not consult the network set, so callers check both.
 */
package restrictions;

import com.lorrafen.ads.AdNetwork;
import com.lorrafen.ads.AdType;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Kill-switches per ad network and per ad type of a network. Nothing is switched off until a
 * switch is set.
 */
public final class AdRestrictions {

    private static final Set<AdNetwork> disabledNetworks = ConcurrentHashMap.newKeySet();
    /**
     * Each key is the network and the ad type joined by a slash, built from their string forms, so
     * the same pair always maps to the same key.
     */
    private static final Set<String> disabledAdTypes = ConcurrentHashMap.newKeySet();

    private AdRestrictions() {
    }

    public static boolean isNetworkDisabled(AdNetwork network) {
        return disabledNetworks.contains(network);
    }

    public static boolean isAdTypeDisabled(AdNetwork network, AdType adType) {
        return disabledAdTypes.contains(network + "/" + adType);
    }

    /**
     * Adding an entry already present, or removing one that is absent, changes nothing, so
     * repeated calls with the same flag have no further effect.
     */
    public static void setNetworkDisabled(AdNetwork network, boolean disabled) {
        if (disabled) {
            disabledNetworks.add(network);
        } else {
            disabledNetworks.remove(network);
        }
    }

    public static void setAdTypeDisabled(AdNetwork network, AdType adType, boolean disabled) {
        if (disabled) {
            disabledAdTypes.add(network + "/" + adType);
        } else {
            disabledAdTypes.remove(network + "/" + adType);
        }
    }
}
