package d4

/** Tracks the app's stability (its runs and how they ended). */
interface StabilityTracker

/** Tracks the app's running time. */
interface TimeTracker : StabilityTracker
