package com.lorrafen.ads

/** Who an ad comes from: the mediation itself or one of the networks. */
enum class AdProvider { MEDIATOR, BidMachine, Inneractive, IronSource, InMobi, PubNative, GoogleAdManager, Ogury, TikTok }
