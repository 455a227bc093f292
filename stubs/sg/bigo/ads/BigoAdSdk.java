// Stand-in for the Bigo Ads SDK (an ad service): its version; its ads, as AppLovin MAX's Bigo
// adapter loads them, are the placeholders of BigoAdsMaxBaseAdapter.
package sg.bigo.ads;

public final class BigoAdSdk {
    private BigoAdSdk() {
    }

    public static String getSDKVersion() {
        return "0.0.0";
    }
}
