package session

/**
 * One app session; ids count up from 1, the first session.
 */
data class Session(val id: Int)
