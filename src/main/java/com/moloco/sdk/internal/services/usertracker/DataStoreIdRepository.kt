package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.services.DataStoreService

/**
 * Every read and write uses this one key; renaming it makes getMref miss values that are already
 * stored.
 */
private const val MREF = "com.moloco.sdk.mref"

/**
 * Implementation of [IdRepository] that stores the mref ID in DataStore.
 */
internal class DataStoreIdRepository(
    private val dataStoreService: DataStoreService,
) : IdRepository {
    override suspend fun setMref(value: String) {
        dataStoreService[MREF] = value
    }

    override suspend fun getMref(): String? = dataStoreService[MREF]
}
