package g4

/** Tracks the app's updates. */
interface AppUpdateTracker
