package com.lorrafen.ads

/** The ad networks the ads stack has adapters for, each with a class of its SDK. */
enum class AdNetwork(val sdkClass: String) {
    BidMachine("io.bidmachine.BidMachine"),
    Inneractive("com.fyber.inneractive.sdk.external.InneractiveAdManager"),
    IronSource("com.ironsource.mediationsdk.IronSource"),
    InMobi("com.inmobi.sdk.InMobiSdk"),
    PubNative("net.pubnative.lite.sdk.HyBid"),
    GoogleAdManager("com.google.android.gms.ads.MobileAds"),
    Ogury("com.ogury.sdk.Ogury"),
    TikTok("com.bytedance.sdk.openadsdk.api.init.PAGSdk"),
    BigoAdsCustom("sg.bigo.ads.BigoAdSdk"),
    ;

    val adProvider: AdProvider get() = AdProvider.valueOf(name)
}
