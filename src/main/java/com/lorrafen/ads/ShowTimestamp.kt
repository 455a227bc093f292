package com.lorrafen.ads

import java.util.concurrent.atomic.AtomicLong

/** When the last full-screen ad was shown (ms since the epoch; 0 before the first). */
class ShowTimestamp {
    lateinit var timestamp: AtomicLong
}
