package com.moloco.sdk.internal.services.usertracker

import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Provides a user UUID, creating and storing one when none exists yet.
 */
internal class UuidProvider(
    private val config: UuidConfig,
    private val idRepository: IdRepository,
) : UserTracker {
    /**
     * Holding the lock across the read, create and save stops concurrent callers on this instance
     * from each saving a different UUID.
     */
    private val mutex = Mutex()

    /**
     * Returns the stored UUID, or creates and saves a new one if none exists.
     */
    override suspend fun getOrCreateUuid(): String =
        mutex.withLock {
            config.let { conf ->
                var uuid = idRepository.getMref()
                if (uuid == null) {
                    uuid = UUID.randomUUID().toString()
                    idRepository.setMref(uuid)
                }
                uuid
            }
        }
}
