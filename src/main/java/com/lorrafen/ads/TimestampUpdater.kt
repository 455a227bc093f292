package com.lorrafen.ads

import core.UserProfile

/** Records each show as the last show time, in memory and in the user profile. */
class TimestampUpdater(
    private val showTimestamp: ShowTimestamp,
    private val userProfile: UserProfile,
) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val now = System.currentTimeMillis()
        showTimestamp.timestamp.set(now)
        userProfile.lastInterstitialShow = now
    }
}
