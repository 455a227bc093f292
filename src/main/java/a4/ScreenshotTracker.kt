package a4

/** Tracks the screenshots the player takes. */
interface ScreenshotTracker
