package model

/**
 * The TCF purposes the user allowed, by purpose id.
 */
data class ConsentState(val ids: Set<Int> = emptySet())
