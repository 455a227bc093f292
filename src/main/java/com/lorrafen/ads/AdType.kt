package com.lorrafen.ads

/** The ad types that take part in an auction. */
enum class AdType { BANNER, REWARDED }
