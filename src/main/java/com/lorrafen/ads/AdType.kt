package com.lorrafen.ads

/** The ad types; banners and rewarded ads also take part in auctions. */
enum class AdType { BANNER, INTERSTITIAL, REWARDED }
