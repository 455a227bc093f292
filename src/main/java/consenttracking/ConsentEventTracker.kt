package consenttracking

/**
 * The consent screen's event tracker.
 */
internal class ConsentEventTracker
