// Stand-in for the waterfall mediation SDK's network adapter base (an ad service, BidMachine-like:
// io.bidmachine.AdsFormat, Waterfall messages, mediation.*, version, common, events). The SDK finds a
// network's adapter by its class name, creates it with the network's id and version, and, when the
// adapter says its network is available, initialises it; the adapter then creates an ad per format
// and waterfall ad unit, which the SDK loads (Ad2.loadAd) and shows (BaseBannerAd.show,
// FullScreenAd.show), the ad reporting through the callbacks the SDK's caller gave.
package network;

import android.content.Context;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import mediation.Ad2;
import mediation.AdCallbacks;
import mediation.AdConfig;
import mediation.AdContext;
import version.AdapterVersion;

public abstract class BaseAdapter {
    public final int networkId;
    public final AdapterVersion adapterVersion;

    protected BaseAdapter(int networkId, AdapterVersion adapterVersion) {
        this.networkId = networkId;
        this.adapterVersion = adapterVersion;
    }

    /** The adapter of the class named, initialised, or null when it is not in the app or its network is unavailable. */
    public static BaseAdapter start(Context context, String className, int networkId, AdapterVersion version) {
        BaseAdapter adapter;
        try {
            adapter = (BaseAdapter) Class.forName(className)
                    .getConstructor(int.class, AdapterVersion.class)
                    .newInstance(networkId, version);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        if (!adapter.isAvailable(context)) {
            return null;
        }
        adapter.initialize(context);
        return adapter;
    }

    public abstract void initialize(Context context);

    public abstract boolean isAvailable(Context context);

    public abstract Ad2 createAd(AdContext context, AdConfig config, AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit, AdCallbacks.AdRequestCallbacks callbacks);

    public abstract AdapterVersion getVersion();
}
