package consent.settings

import prefs.StoredSetting

/**
 * One regulation's stored consent state with the times it was first and last changed.
 */
interface ConsentSettings<S : ConsentStatus> {
    val state: StoredSetting<S>

    val firstModifiedTimestamp: StoredSetting<Long>

    val lastModifiedTimestamp: StoredSetting<Long>
}
