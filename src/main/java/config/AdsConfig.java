package config;

import com.lorrafen.ads.analytics.config.AnalyticsConfig;
import java.util.List;

/**
 * The ads stack's config: mediation, each ad type and each network. A config equals another with
 * the same parts, so an unchanged config changes nothing where it is compared. The no-argument
 * form is the config the app starts with until one is stored or delivered: MAX mediation, the three
 * ad types on, no network keys.
 */
public record AdsConfig(
        MediatorNetwork mediatorNetwork,
        LevelPlayConfig levelPlayConfig,
        MediatorConfig mediatorConfig,
        NetworkConfig mediatorExtraConfig,
        BannerConfig bannerConfig,
        InterstitialConfig interstitialConfig,
        RewardedConfig rewardedConfig,
        List<String> registryConfig,
        AnalyticsConfig analyticsConfig,
        NetworkConfig extraNetworkConfig,
        NetworkConfig biddingNetworkConfig,
        NetworkConfig bidMachineConfig,
        NetworkConfig inneractiveConfig,
        NetworkConfig ironSourceConfig,
        NetworkConfig inMobiConfig,
        NetworkConfig pubNativeConfig,
        NetworkConfig googleAdManagerConfig,
        NetworkConfig oguryConfig,
        NetworkConfig tikTokConfig) {

    public AdsConfig() {
        this(new MediatorNetwork(Mediator.MAX), new LevelPlayConfig(false, ""),
                new MediatorConfig("", new UnitConfig(true), new UnitConfig(true), new UnitConfig(true), List.of(),
                        BiddingMode.WATERFALL),
                NetworkConfig.OFF, new BannerConfig(), new InterstitialConfig(), new RewardedConfig(), List.of(),
                new AnalyticsConfig(30, List.of(), 0), NetworkConfig.OFF, NetworkConfig.OFF, NetworkConfig.OFF,
                NetworkConfig.OFF, NetworkConfig.OFF, NetworkConfig.OFF, NetworkConfig.OFF, NetworkConfig.OFF,
                NetworkConfig.OFF, NetworkConfig.OFF);
    }

    /** The mediation SDKs a config can name. */
    public enum Mediator {
        MAX("applovin_max"), LEVEL_PLAY("levelplay");

        public final String networkName;

        Mediator(String networkName) {
            this.networkName = networkName;
        }
    }

    public record MediatorNetwork(Mediator network) {}

    public record LevelPlayConfig(boolean isTalneTixEnabled, String appKey) {}

    /** The mediation's key, its ad units, the ad units of its floors (highest first) and its bidding mode. */
    public record MediatorConfig(String sdkKey, UnitConfig bannerConfig, UnitConfig interstitialConfig, UnitConfig rewardedConfig,
            List<String> floors, BiddingMode biddingMode) {
        public BiddingMode getBiddingMode() {
            return biddingMode;
        }
    }

    public record NetworkConfig(boolean isEnabled, String appKey) {
        public static final NetworkConfig OFF = new NetworkConfig(false, "");
    }

    /** An ad unit: on or off, its id at the mediator, and whether it loads ahead. */
    public record UnitConfig(boolean isEnabled, String adUnitId, boolean preloadConfig) {
        public UnitConfig(boolean isEnabled) {
            this(isEnabled, "", true);
        }
    }

    /** Bid settings: whether the auction runs, which networks bid and how long it waits for them (ms). */
    public record BidConfig(boolean isEnabled, List<String> networks, long timeout) {
        public static final BidConfig NONE = new BidConfig(false, List.of(), 0L);
    }

    public record BannerConfig(
            boolean isEnabled,
            long refreshInterval,
            List<String> placements,
            UnitConfig unitConfig,
            List<Long> retryDelays,
            BidConfig postBidConfig,
            long loadSettings,
            BidConfig providerConfig,
            TrackingConfig trackingConfig,
            int viewConfig,
            int state) {
        public BannerConfig() {
            this(true, 30_000L, List.of(), new UnitConfig(true), List.of(5_000L, 30_000L), BidConfig.NONE, 0L,
                    BidConfig.NONE, new TrackingConfig(List.of()), 0, 0);
        }
    }

    /** The ad events that are sent on. */
    public record TrackingConfig(List<String> eventsConfig) {}

    public record InterstitialConfig(
            boolean isEnabled,
            long delay,
            int state,
            List<String> eventConfig,
            int storeConfig,
            UnitConfig unitConfig,
            boolean promoConfig,
            long frequencyConfig,
            int sessionLimit,
            List<Long> retryDelays) {
        public InterstitialConfig() {
            this(true, 0L, 0, List.of(), 0, new UnitConfig(true), false, 0L, 0, List.of(5_000L, 30_000L));
        }
    }

    public record RewardedConfig(
            boolean isEnabled,
            UnitConfig unitConfig,
            BidConfig preBidConfig,
            BidConfig postBidConfig,
            List<Long> retryDelays) {
        public RewardedConfig() {
            this(true, new UnitConfig(true), BidConfig.NONE, BidConfig.NONE, List.of(5_000L, 30_000L));
        }
    }
}
