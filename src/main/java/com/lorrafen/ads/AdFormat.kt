package com.lorrafen.ads

/** The formats an ad's revenue is told for. */
enum class AdFormat { BANNER, INTERSTITIAL, REWARDED_VIDEO }
