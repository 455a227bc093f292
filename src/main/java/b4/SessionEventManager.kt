package b4

/** Sends the session events. */
interface SessionEventManager
