package com.lorrafen.ads

/** The ads manager is the ads stack that the app starts. */
typealias AdsManager = ads.di.AdsComposition
