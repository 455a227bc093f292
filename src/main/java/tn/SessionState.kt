package tn

/** A session's change as the session relay tells it: a new session has started. */
enum class SessionState { STARTED }
