package z3

/** Keeps the name of the screen on show for the app's analytics events. */
interface ScreenNameController

/** Sends the app's analytics events. */
interface EventTracker : ScreenNameController
