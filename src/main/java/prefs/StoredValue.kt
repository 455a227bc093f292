package prefs

/**
 * A preference value as published to observers; the typed preferences leave error and updatedAt
 * null.
 */
data class StoredValue<out T>(val value: T, val error: Throwable?, val updatedAt: Long?)
