package com.lorrafen.ads

/** The ad controllers whose info the app's providers give. */
enum class AdControllerType { BANNER, INTERSTITIAL, REWARDED, PROMO_MAIN }
