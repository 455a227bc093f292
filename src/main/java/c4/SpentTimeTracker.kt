package c4

/** Tracks the time spent in the app. */
interface SpentTimeTracker
